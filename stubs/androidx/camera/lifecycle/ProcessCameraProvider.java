// Stand-in for CameraX's ProcessCameraProvider: CameraX is not served. getInstance gives the one provider
// (a future that is already done). bindToLifecycle(owner, selector, useCases...) must run on the main thread: it
// attaches the use cases to the camera (Camera) of that owner and lens, which runs while the owner is at least
// STARTED and is released when it is destroyed. Frames come from the camera.frames system property (see Camera).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<Camera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        return e0.f.e(INSTANCE);
    }

    /**
     * Nothing here checks the thread, while CameraX's bindToLifecycle throws IllegalStateException
     * when called off the main thread.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        Camera camera = null;
        for (Camera existing : cameras) {
            if (existing.getLifecycleOwner() == owner && existing.getLensFacing() == selector.getLensFacing()) {
                camera = existing;
            }
        }
        for (UseCase useCase : useCases) {
            for (Camera other : cameras) {
                if (other != camera && other.getUseCases().contains(useCase)) {
                    throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
                }
            }
        }
        if (camera == null) {
            Camera[] created = new Camera[1];
            created[0] = new Camera(owner, selector.getLensFacing(), () -> cameras.remove(created[0]));
            camera = created[0];
            cameras.add(camera);
        }
        camera.addUseCases(Arrays.asList(useCases));
        return camera;
    }

    /**
     * Nothing here checks the thread either, while CameraX's unbindAll must be called on the main
     * thread.
     */
    public void unbindAll() {
        for (Camera camera : cameras) {
            camera.removeUseCases(camera.getUseCases());
        }
    }
}
