// Stand-in for CameraX's PreviewView: CameraX is not served. A FrameLayout whose surface provider, given to
// Preview.setSurfaceProvider, shows each camera frame, centre-cropped to fill the view.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public enum StreamState {
        IDLE,
        STREAMING
    }

    private final ImageView frameView;
    /**
     * Each frame is posted to the UI thread and shown as a Bitmap in an ImageView, while CameraX's
     * PreviewView renders into a SurfaceView or TextureView.
     */
    private final Preview.SurfaceProvider surfaceProvider = frame -> post(() -> showFrame(frame));

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    private void showFrame(Bitmap frame) {
        frameView.setImageBitmap(frame);
    }
}
