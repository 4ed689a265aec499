// Part of the CameraX stand-in (CameraX is not served): a use case a camera runs once it is bound to a lifecycle
// (Preview, ImageAnalysis). The stand-in camera (Camera) hands each frame it produces to onCameraFrame.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    /** Stand-in hook: the bound camera's latest frame, upright, with the rotation CameraX would report. */
    public abstract void onCameraFrame(Bitmap frame, int rotationDegrees, long timestampNanos);
}
