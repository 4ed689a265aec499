package app.generate;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import z.g1_2;

/**
 * Decodes one camera frame on the UI thread: the frame goes to the fragment's barcode scanner, a
 * non-empty list of codes goes to ScanFragment.handleResults, and the frame is closed when the
 * scan is over, which lets the camera hand on the next one. Frames that come while scanning is
 * stopped are closed unread.
 */
public final class CameraResultRunnable implements Runnable {
    public final CameraResultHandler handler;
    public final g1_2 image;

    public CameraResultRunnable(CameraResultHandler handler, g1_2 image) {
        this.handler = handler;
        this.image = image;
    }

    @Override
    public final void run() {
        final ScanFragment fragment = handler.fragment;
        if (!fragment.scanning || fragment.getView() == null) {
            image.close();
            return;
        }
        try {
            ma.a inputImage = ma.a.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees());
            Task<List<ja.a>> task = fragment.barcodeScanner.a(inputImage);
            task.addOnSuccessListener(new OnSuccessListener<List<ja.a>>() {
                @Override
                public void onSuccess(List<ja.a> barcodes) {
                    if (barcodes.size() > 0) {
                        fragment.handleResults(barcodes);
                    }
                }
            });
            task.addOnCompleteListener(new OnCompleteListener<List<ja.a>>() {
                @Override
                public void onComplete(Task<List<ja.a>> completed) {
                    image.close();
                }
            });
        } catch (Exception e) {
            image.close();
        }
    }
}
