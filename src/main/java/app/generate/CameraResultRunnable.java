/*
 * Built by CameraResultHandler with one ImageProxy and run later on the UI thread. It owns that
 * frame until one of its paths closes it. The scanner call is asynchronous: success may hand codes
 * to the fragment, and completion closes the image whether the scan succeeded or failed.
 */
package app.generate;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Decodes one camera frame on the UI thread: the frame goes to the fragment's barcode scanner, a
 * non-empty list of codes goes to ScanFragment.handleResults, and the frame is closed when the
 * scan is over, which lets the camera hand on the next one. Frames that come while scanning is
 * stopped are closed unread.
 */
public final class CameraResultRunnable implements Runnable {
    public final CameraResultHandler handler;
    public final ImageProxy image;

    public CameraResultRunnable(CameraResultHandler handler, ImageProxy image) {
        this.handler = handler;
        this.image = image;
    }

    @Override
    public final void run() {
        final ScanFragment fragment = handler.fragment;
        // A null view means the fragment's view is gone, so there is nothing left to show a result
        // in.
        if (!fragment.scanning || fragment.getView() == null) {
            image.close();
            return;
        }
        try {
            // The frame's rotation tells the scanner how the sensor image is turned relative to
            // upright.
            InputImage inputImage = InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees());
            Task<List<Barcode>> task = fragment.barcodeScanner.process(inputImage);
            task.addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                @Override
                public void onSuccess(List<Barcode> barcodes) {
                    // An empty list means no code in this frame, so nothing is reported and the
                    // camera moves on to the next frame.
                    if (barcodes.size() > 0) {
                        fragment.handleResults(barcodes);
                    }
                }
            });
            // Closing in onComplete instead of onSuccess also frees the frame when the scan fails.
            // With the KEEP_ONLY_LATEST analysis ScanFragment sets up, a frame left open would
            // hold back the ones after it.
            task.addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                @Override
                public void onComplete(Task<List<Barcode>> completed) {
                    image.close();
                }
            });
        } catch (Exception e) {
            // If building the input or starting the scan throws, no listener was added, so the
            // frame is closed here instead.
            image.close();
        }
    }
}
