package e9;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase A/B Testing's FirebaseABTesting: c(experiments) = replaceAllExperiments,
 * which keeps the given experiment list (there is no analytics service here to report them to).
 */
public final class c_2 {
    private List<Map<String, String>> experiments = new ArrayList<>();

    public void c(final List<Map<String, String>> experiments) throws a {
        if (experiments == null) {
            throw new a("The replacementExperiments list is null.");
        }
        this.experiments = new ArrayList<>(experiments);
    }
}
