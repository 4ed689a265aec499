// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// YuvToJpegProcessor: b is its lock, i the completer of a pending close.
package f0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class l_2 {
    public final Object b = new Object();
    public CallbackToFutureAdapter.Completer i;
}
