// Stand-in for Firebase Remote Config's ConfigContainer: d is its list of A/B-testing experiments.
// There is no remote-config server here, so a container holds no experiments.
package ba;

import org.json.JSONArray;

public final class e_2 {
    public JSONArray d;
}
