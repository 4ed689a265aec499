// Stand-in for CameraX's Camera, here the camera device itself: CameraX is not served. Once bound to a lifecycle
// (ProcessCameraProvider) the camera runs while the lifecycle is at least STARTED and has a use case: every 100 ms
// it takes its next frame and hands it to its use cases (Preview shows it, ImageAnalysis gives it to the analyzer).
// The frames come from the image file, or the images of the folder (by name, in turn, over and over), named by the
// system property camera.frames (e.g. -Dcamera.frames=/path/qr.png); with no property no frame arrives. Zoom (1x to
// 8x) crops the centre of each frame and scales it back up; the zoom ratio is kept and readable. It has no torch
// light to switch.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class Camera implements LifecycleEventObserver {
    public static final String FRAMES_PROPERTY = "camera.frames";
    static final float MIN_ZOOM_RATIO = 1f;
    static final float MAX_ZOOM_RATIO = 8f;
    private static final long FRAME_INTERVAL_MS = 100;
    private static final String TAG = "CameraStandIn";

    private final LifecycleOwner owner;
    private final int lensFacing;
    private final Runnable onReleased;
    private final List<UseCase> useCases = new CopyOnWriteArrayList<>();
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(MIN_ZOOM_RATIO));
    private final CameraControl cameraControl = new CameraControl(this);
    private final CameraInfo cameraInfo = new CameraInfo(zoomState);
    private volatile float zoomRatio = MIN_ZOOM_RATIO;
    private boolean started;
    private Thread frameThread;

    /** Made by ProcessCameraProvider; onReleased runs when the lifecycle is destroyed. */
    public Camera(LifecycleOwner owner, int lensFacing, Runnable onReleased) {
        this.owner = owner;
        this.lensFacing = lensFacing;
        this.onReleased = onReleased;
        owner.getLifecycle().addObserver(this);
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    public List<UseCase> getUseCases() {
        return new ArrayList<>(useCases);
    }

    public void addUseCases(Collection<UseCase> added) {
        for (UseCase useCase : added) {
            if (!useCases.contains(useCase)) {
                useCases.add(useCase);
            }
        }
        updateRunning();
    }

    public void removeUseCases(Collection<UseCase> removed) {
        useCases.removeAll(removed);
        updateRunning();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            started = false;
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            started = false;
            useCases.clear();
            owner.getLifecycle().removeObserver(this);
            onReleased.run();
        }
        updateRunning();
    }

    void setZoom(float ratio) {
        zoomRatio = ratio;
        publish(zoomState, new ZoomState(ratio));
    }

    private static <T> void publish(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    private synchronized void updateRunning() {
        boolean run = started && !useCases.isEmpty();
        if (run && frameThread == null) {
            frameThread = new Thread(this::produceFrames, "CameraStandIn-" + lensFacing);
            frameThread.setDaemon(true);
            frameThread.start();
        } else if (!run && frameThread != null) {
            frameThread.interrupt();
            frameThread = null;
        }
    }

    private synchronized boolean isCurrent(Thread thread) {
        return frameThread == thread;
    }

    private void produceFrames() {
        Thread self = Thread.currentThread();
        List<Bitmap> frames = loadFrames();
        if (frames.isEmpty()) {
            return;
        }
        for (int index = 0; isCurrent(self); index = (index + 1) % frames.size()) {
            Bitmap frame = zoomed(frames.get(index), zoomRatio);
            long timestamp = SystemClock.elapsedRealtimeNanos();
            for (UseCase useCase : useCases) {
                synchronized (this) {
                    // An unbind (and a new binding) since the pass began: none of this binding's frames go on.
                    if (!isCurrent(self)) {
                        return;
                    }
                    // The stub always passes a rotation of 0, whereas CameraX reports the rotation
                    // that turns the sensor image upright.
                    useCase.onCameraFrame(frame, 0, timestamp);
                }
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The images named by camera.frames: one file, or the image files of a folder by name. */
    private static List<Bitmap> loadFrames() {
        List<Bitmap> frames = new ArrayList<>();
        String path = System.getProperty(FRAMES_PROPERTY);
        if (path == null || path.isEmpty()) {
            return frames;
        }
        File source = new File(path);
        List<File> files = new ArrayList<>();
        if (source.isDirectory()) {
            File[] children = source.listFiles();
            if (children != null) {
                Arrays.sort(children);
                for (File child : children) {
                    String name = child.getName().toLowerCase(Locale.US);
                    if (child.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                            || name.endsWith(".webp") || name.endsWith(".bmp") || name.endsWith(".gif"))) {
                        files.add(child);
                    }
                }
            }
        } else {
            files.add(source);
        }
        for (File file : files) {
            Bitmap bitmap;
            try (InputStream stream = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                bitmap = null;
            }
            if (bitmap == null) {
                Log.w(TAG, "camera.frames: not an image: " + file);
            } else {
                frames.add(bitmap);
            }
        }
        return frames;
    }

    /** The centre 1/ratio of the frame, scaled back to the frame's size. */
    private static Bitmap zoomed(Bitmap frame, float ratio) {
        if (ratio <= MIN_ZOOM_RATIO) {
            return frame;
        }
        int width = Math.max(1, Math.round(frame.getWidth() / ratio));
        int height = Math.max(1, Math.round(frame.getHeight() / ratio));
        Bitmap centre = Bitmap.createBitmap(frame, (frame.getWidth() - width) / 2, (frame.getHeight() - height) / 2, width, height);
        return Bitmap.createScaledBitmap(centre, frame.getWidth(), frame.getHeight(), true);
    }
}
