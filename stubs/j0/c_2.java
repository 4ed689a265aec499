// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// ZslRingBuffer: keeps the last few frames fit for zero-shutter-lag capture; c is its lock. b() adds
// an image; when full, the oldest image is closed and dropped.
package j0;

import java.util.ArrayDeque;

public class c_2 {
    public final Object c = new Object();
    private final ArrayDeque<androidx.camera.core.j_2> images = new ArrayDeque<>();
    private final int capacity;

    public c_2(int capacity) {
        this.capacity = capacity;
    }

    public void b(androidx.camera.core.j_2 image) {
        androidx.camera.core.j_2 removed = null;
        synchronized (c) {
            // All images are kept here; CameraX's buffer closes frames with unfit 3A state.
            if (images.size() >= capacity) {
                removed = images.removeFirst();
            }
            images.addLast(image);
        }
        if (removed != null) {
            removed.close();
        }
    }
}
