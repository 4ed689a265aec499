// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// TakePictureRequest: a still-capture request carrying exactly one of its two callbacks, b() the
// in-memory image callback or c() the saved-file callback.
package a0;

public class k_2 {
    private final Object inMemoryCallback;
    private final androidx.camera.core.h_2.j_2 onDiskCallback;

    public k_2(Object inMemoryCallback, androidx.camera.core.h_2.j_2 onDiskCallback) {
        this.inMemoryCallback = inMemoryCallback;
        this.onDiskCallback = onDiskCallback;
    }

    public Object b() {
        return inMemoryCallback;
    }

    public androidx.camera.core.h_2.j_2 c() {
        return onDiskCallback;
    }
}
