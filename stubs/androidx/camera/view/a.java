// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// PreviewStreamStateObserver: follows the camera state and publishes the preview stream state.
// a is the camera, e the running start chain, f whether one is running; a(state) publishes a state.
package androidx.camera.view;

import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public class a implements b0.i1_2 {
    public b0.y_2 a;
    public MutableLiveData<PreviewView.StreamState> streamState;
    public ListenableFuture e;
    public boolean f;
    private PreviewView.StreamState state;

    /** updatePreviewStreamState: publishes the state when it changes. */
    public void a(PreviewView.StreamState newState) {
        synchronized (this) {
            if (state == newState) {
                return;
            }
            state = newState;
        }
        streamState.postValue(newState);
    }
}
