package ba;

import org.json.JSONArray;

/**
 * Stand-in for Firebase Remote Config's ConfigContainer: d is its list of A/B-testing experiments.
 * There is no remote-config server here, so a container holds no experiments.
 */
public final class e_2 {
    public final JSONArray d;

    public e_2(final JSONArray experiments) {
        this.d = experiments;
    }
}
