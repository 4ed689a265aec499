// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// CaptureSession: a is its lock, n the completer of a pending release.
package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class q1_2 {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer n;
}
