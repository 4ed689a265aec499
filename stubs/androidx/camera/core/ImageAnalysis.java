// Stand-in for CameraX's ImageAnalysis use case: CameraX is not served. Each frame of the bound camera reaches
// the analyzer (the app's androidx.camera.core.e_2.a) as an ImageProxy (z.g1_2), on the analyzer's executor. A
// new frame is handed on only once the analyzer has closed the previous one. Meanwhile, with
// STRATEGY_KEEP_ONLY_LATEST (the default, the one the app sets) only the newest frame waits; with another
// strategy (CameraX's STRATEGY_BLOCK_PRODUCER) up to six frames (CameraX's default image queue depth) wait in order.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private final int backpressureStrategy;
    private final int imageQueueDepth;
    private final ArrayDeque<z.g1_2> waiting = new ArrayDeque<>();
    private Executor executor;
    private e_2.a analyzer;
    private z.g1_2 open;

    private ImageAnalysis(int backpressureStrategy, int imageQueueDepth) {
        this.backpressureStrategy = backpressureStrategy;
        this.imageQueueDepth = imageQueueDepth;
    }

    public synchronized void setAnalyzer(Executor executor, e_2.a analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        waiting.clear();
    }

    @Override
    public void onCameraFrame(Bitmap frame, int rotationDegrees, long timestampNanos) {
        synchronized (this) {
            if (analyzer == null) {
                return;
            }
            z.g1_2 image = new z.g1_2(frame, new ImageInfo(rotationDegrees, timestampNanos), this::onImageClosed);
            if (backpressureStrategy == STRATEGY_KEEP_ONLY_LATEST) {
                waiting.clear();
            } else if (waiting.size() >= imageQueueDepth) {
                return;
            }
            waiting.add(image);
        }
        deliverNext();
    }

    private void onImageClosed(z.g1_2 image) {
        synchronized (this) {
            if (open == image) {
                open = null;
            }
        }
        deliverNext();
    }

    private void deliverNext() {
        z.g1_2 image;
        Executor targetExecutor;
        e_2.a targetAnalyzer;
        synchronized (this) {
            if (open != null || waiting.isEmpty() || analyzer == null) {
                return;
            }
            image = waiting.poll();
            open = image;
            targetExecutor = executor;
            targetAnalyzer = analyzer;
        }
        targetExecutor.execute(() -> targetAnalyzer.b(image));
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(backpressureStrategy, 6);
        }
    }
}
