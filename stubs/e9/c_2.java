// Stand-in for Firebase A/B Testing's FirebaseABTesting: c(experiments) = replaceAllExperiments, which
// fails on a null list; there is no analytics service here to report the experiments to.
package e9;

import java.util.List;
import java.util.Map;

public final class c_2 {
    public void c(final List<Map<String, String>> experiments) throws a {
        if (experiments == null) {
            throw new a("The replacementExperiments list is null.");
        }
    }
}
