/*
 * Camera frame analyzer that passes each frame, along with this handler, to a CameraResultRunnable
 * run on the fragment activity's UI thread.
 */
package app.generate;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class CameraResultHandler implements ImageAnalysis.Analyzer {
    public final ScanFragment fragment;

    public CameraResultHandler(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void analyze(ImageProxy image) {
        fragment.activity.runOnUiThread(new CameraResultRunnable(this, image));
    }
}
