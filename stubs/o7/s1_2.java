// Stand-in for measurement's flag registry: a lists the registered flags. No measurement here, so
// none are registered.
package o7;

import java.util.Collections;
import java.util.List;

public final class s1_2 {
    public static final List a = Collections.emptyList();

    private s1_2() {
    }
}
