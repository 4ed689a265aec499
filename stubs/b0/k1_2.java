// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// OptionsBundle: camera options by option key. A() copies one into a new bundle.
package b0;

import java.util.LinkedHashMap;
import java.util.Map;

public class k1_2 {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    protected k1_2() {
    }

    public static k1_2 A(k1_2 config) {
        k1_2 copy = new k1_2();
        copy.options.putAll(config.options);
        return copy;
    }
}
