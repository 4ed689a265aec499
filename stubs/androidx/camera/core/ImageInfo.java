// Stand-in for CameraX's ImageInfo: CameraX is not served. The rotation and time of one analysis frame.
package androidx.camera.core;

/**
 * A final class with a public constructor here, whereas CameraX's ImageInfo is an interface.
 */
public final class ImageInfo {
    private final int rotationDegrees;
    private final long timestamp;

    public ImageInfo(int rotationDegrees, long timestamp) {
        this.rotationDegrees = rotationDegrees;
        this.timestamp = timestamp;
    }

    /** The clockwise rotation that makes the frame upright. */
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
