// Stand-in for CameraX's ImageProxy: CameraX is not served. One analysis frame of the stand-in camera: a
// YUV_420_888 image made from the frame picture, its rotation and time. The analyzer must close() it; the camera
// hands on no new frame until then.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * A class with a public constructor here, whereas CameraX's ImageProxy is an interface that also
 * gives getWidth, getHeight, getFormat, getPlanes and getCropRect itself; here the size, format
 * and planes come only through getImage().
 */
public class ImageProxy implements AutoCloseable {
    /** Told once when the image is closed. */
    public interface CloseListener {
        void onClosed(ImageProxy image);
    }

    private final Bitmap frame;
    private final ImageInfo imageInfo;
    private final CloseListener closeListener;
    private Image image;
    private boolean closed;

    public ImageProxy(Bitmap frame, ImageInfo imageInfo, CloseListener closeListener) {
        this.frame = frame;
        this.imageInfo = imageInfo;
        this.closeListener = closeListener;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        closeListener.onClosed(this);
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    /** The frame as a YUV_420_888 android.media.Image (what ML Kit's InputImage.fromMediaImage reads). */
    public synchronized Image getImage() {
        if (closed) {
            throw new IllegalStateException("Image is already closed");
        }
        if (image == null) {
            image = new YuvImage(frame, imageInfo.getTimestamp());
        }
        return image;
    }

    /** A YUV_420_888 image (planar Y, U, V; chroma at half size) computed from an RGB frame (BT.601). */
    private static final class YuvImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp;
        private final Plane[] planes;

        YuvImage(Bitmap frame, long timestamp) {
            this.width = frame.getWidth();
            this.height = frame.getHeight();
            this.timestamp = timestamp;
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            int chromaWidth = (width + 1) / 2;
            int chromaHeight = (height + 1) / 2;
            byte[] y = new byte[width * height];
            byte[] u = new byte[chromaWidth * chromaHeight];
            byte[] v = new byte[chromaWidth * chromaHeight];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int pixel = pixels[row * width + col];
                    int r = (pixel >> 16) & 0xff;
                    int g = (pixel >> 8) & 0xff;
                    int b = pixel & 0xff;
                    y[row * width + col] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                    if (row % 2 == 0 && col % 2 == 0) {
                        int index = (row / 2) * chromaWidth + col / 2;
                        u[index] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                        v[index] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    }
                }
            }
            planes = new Plane[]{new YuvPlane(y, width), new YuvPlane(u, chromaWidth), new YuvPlane(v, chromaWidth)};
        }

        private static int clamp(int value) {
            return value < 0 ? 0 : Math.min(value, 255);
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        /**
         * Does nothing, so planes and sizes stay readable after close, while an
         * android.media.Image throws IllegalStateException once it has been closed.
         */
        @Override
        public void close() {
        }
    }

    private static final class YuvPlane extends Image.Plane {
        private final byte[] data;
        private final int rowStride;

        YuvPlane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            // Gives a new read-only heap buffer at position 0 on each call, while the planes of a
            // camera Image hold direct ByteBuffers.
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }
    }
}
