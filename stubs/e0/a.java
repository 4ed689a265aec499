// Stand-in for CameraX's AsyncFunction (androidx.camera.core.impl.utils.futures): turns a value into
// a future of the next value.
package e0;

public interface a {
    c9.a apply(Object input) throws Exception;
}
