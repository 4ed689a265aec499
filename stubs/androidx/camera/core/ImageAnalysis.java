// Stand-in for CameraX's ImageAnalysis use case: CameraX is not served. Each frame of the bound camera reaches
// the analyzer as an ImageProxy, on the analyzer's executor. A new frame is handed on only once the analyzer has
// closed the previous one. Meanwhile, with STRATEGY_KEEP_ONLY_LATEST (the default, the one the app sets) only the
// newest frame waits; with another strategy (CameraX's STRATEGY_BLOCK_PRODUCER) up to six frames (CameraX's
// default image queue depth) wait in order.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    /** The analyzer must close each image when done with it. */
    public interface Analyzer {
        void analyze(ImageProxy image);

        /** A no-argument hook of the Analyzer interface that the stand-in camera never calls. */
        default void a() {
        }
    }

    private final int backpressureStrategy;
    private final int imageQueueDepth;
    private final ArrayDeque<ImageProxy> waiting = new ArrayDeque<>();
    private Executor executor;
    private Analyzer analyzer;
    private ImageProxy open;

    private ImageAnalysis(int backpressureStrategy, int imageQueueDepth) {
        this.backpressureStrategy = backpressureStrategy;
        this.imageQueueDepth = imageQueueDepth;
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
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
            ImageProxy image = new ImageProxy(frame, new ImageInfo(rotationDegrees, timestampNanos), this::onImageClosed);
            if (backpressureStrategy == STRATEGY_KEEP_ONLY_LATEST) {
                waiting.clear();
            } else if (waiting.size() >= imageQueueDepth) {
                return;
            }
            waiting.add(image);
        }
        deliverNext();
    }

    private void onImageClosed(ImageProxy image) {
        synchronized (this) {
            if (open == image) {
                open = null;
            }
        }
        deliverNext();
    }

    private void deliverNext() {
        ImageProxy image;
        Executor targetExecutor;
        Analyzer targetAnalyzer;
        synchronized (this) {
            if (open != null || waiting.isEmpty() || analyzer == null) {
                return;
            }
            image = waiting.poll();
            open = image;
            targetExecutor = executor;
            targetAnalyzer = analyzer;
        }
        targetExecutor.execute(() -> targetAnalyzer.analyze(image));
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
