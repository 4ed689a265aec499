// Stand-in for ML Kit's InputImage: ML Kit is not served. An image to scan: a Bitmap, a camera frame
// (android.media.Image, YUV_420_888 or JPEG), or an image file read through the content resolver (fromFilePath).
// The scanner reads it as an upright grey-level plane through luminance().
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class InputImage {
    private final Bitmap bitmap;
    private final byte[] luminance;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, byte[] luminance, int width, int height, int rotationDegrees) {
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180 && rotationDegrees != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        this.bitmap = bitmap;
        this.luminance = luminance;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    /** Reads the image at the Uri, turned upright as its EXIF orientation says. */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        if (context == null || uri == null) {
            throw new IllegalArgumentException("Context and Uri must not be null");
        }
        int rotation = 0;
        try (InputStream exifStream = context.getContentResolver().openInputStream(uri)) {
            if (exifStream != null) {
                rotation = new ExifInterface(exifStream).getRotationDegrees();
            }
        } catch (IOException | RuntimeException e) {
            rotation = 0;
        }
        Bitmap bitmap;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            bitmap = stream == null ? null : BitmapFactory.decodeStream(stream);
        }
        if (bitmap == null) {
            throw new IOException("Could not decode an image from " + uri);
        }
        return fromBitmap(bitmap, rotation);
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap must not be null");
        }
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    /** A camera frame: YUV_420_888 (its Y plane is read) or JPEG. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image == null) {
            throw new IllegalArgumentException("Image must not be null");
        }
        int format = image.getFormat();
        if (format == ImageFormat.JPEG) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer().duplicate();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("Could not decode the JPEG image");
            }
            return fromBitmap(bitmap, rotationDegrees);
        }
        if (format != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only JPEG and YUV_420_888 are supported now");
        }
        // Only the Y plane is copied here, tightly packed as width × height bytes with row and
        // pixel strides removed; ML Kit keeps the whole frame.
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane yPlane = image.getPlanes()[0];
        ByteBuffer buffer = yPlane.getBuffer().duplicate();
        int rowStride = yPlane.getRowStride();
        int pixelStride = yPlane.getPixelStride();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                luminance[y * width + x] = buffer.get(y * rowStride + x * pixelStride);
            }
        }
        return new InputImage(null, luminance, width, height, rotationDegrees);
    }

    /** The image as an upright grey-level plane (the rotation undone). */
    public LuminanceSource luminance() {
        byte[] plane = luminance;
        if (plane == null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            plane = new RGBLuminanceSource(width, height, pixels).getMatrix();
        }
        int uprightWidth = width;
        int uprightHeight = height;
        if (rotationDegrees != 0) {
            byte[] turned = new byte[plane.length];
            if (rotationDegrees != 180) {
                uprightWidth = height;
                uprightHeight = width;
            }
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int tx;
                    int ty;
                    if (rotationDegrees == 90) {
                        tx = height - 1 - y;
                        ty = x;
                    } else if (rotationDegrees == 180) {
                        tx = width - 1 - x;
                        ty = height - 1 - y;
                    } else {
                        tx = y;
                        ty = width - 1 - x;
                    }
                    turned[ty * uprightWidth + tx] = plane[y * width + x];
                }
            }
            plane = turned;
        }
        return new PlanarYUVLuminanceSource(plane, uprightWidth, uprightHeight, 0, 0, uprightWidth, uprightHeight, false);
    }
}
