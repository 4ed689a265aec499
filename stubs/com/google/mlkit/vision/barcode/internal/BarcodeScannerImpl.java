// Stand-in for ML Kit's BarcodeScannerImpl, the BarcodeScanner that BarcodeScanning.getClient() gives: ML Kit
// is not served. process(image) runs the scanner task (la.e_2, ZXing) on the ML Kit executor and returns a
// play-services Task of the barcodes found (an empty list when there is none). Listeners added without an
// executor run on the main thread, as with ML Kit.
package com.google.mlkit.vision.barcode.internal;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.Executor;

public class BarcodeScannerImpl {
    /** The default options: every format. */
    public static final BarcodeScannerOptions f = new BarcodeScannerOptions(Barcode.FORMAT_ALL_FORMATS);

    private final la.e_2 task;
    private final Executor executor;
    private final String logTag;
    private volatile boolean closed;

    public BarcodeScannerImpl(la.e_2 task, Executor executor, String logTag) {
        this.task = task;
        this.executor = executor;
        this.logTag = logTag;
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new MlKitException("This detector is already closed!"));
        }
        if (image == null) {
            return Tasks.forException(new MlKitException("The input image is null"));
        }
        return Tasks.call(executor, () -> {
            try {
                List<Barcode> barcodes = task.run(image);
                Log.d(logTag, "Found " + barcodes.size() + " barcode(s)");
                return barcodes;
            } catch (RuntimeException e) {
                throw new MlKitException("Internal error has occurred when executing ML Kit tasks", e);
            }
        });
    }

    /**
     * Only marks the scanner closed, so later process calls fail; nothing is released, whereas ML
     * Kit frees the detector's resources on close.
     */
    public void close() {
        closed = true;
    }
}
