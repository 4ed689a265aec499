// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// MutableOptionsBundle: B() makes an empty one, E() sets an option.
package b0;

public class g1_2 extends k1_2 {
    public static g1_2 B() {
        return new g1_2();
    }

    public void E(Object option, Object value) {
        options.put(option, value);
    }
}
