package app.generate;

import z.g1_2;

public final class CameraResultHandler implements androidx.camera.core.e_2.a {
    public final ScanFragment fragment;

    public CameraResultHandler(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(g1_2 image) {
        // Handling of the image is posted to the UI thread through the activity.
        fragment.activity.runOnUiThread(new CameraResultRunnable(this, image));
    }
}
