// Stand-in for the name CameraX's ImageAnalysis carries in the app's code (androidx.camera.core.e_2): CameraX is
// not served. Only its nested Analyzer is named there; ImageAnalysis (same package) takes one.
package androidx.camera.core;

public final class e_2 {
    private e_2() {
    }

    /** ImageAnalysis.Analyzer: b(image) is analyze(image); the analyzer must close the image when done. */
    public interface a {
        void b(z.g1_2 image);

        /** A no-argument hook of the Analyzer interface that the stand-in camera never calls. */
        default void a() {
        }
    }
}
