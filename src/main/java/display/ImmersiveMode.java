/*
 * A single static call that sets the decor view's system UI flags.
 */
package display;

import android.app.Activity;
import android.view.View;

/**
 * Full-screen display: hides the status and navigation bars; a swipe shows them for a moment.
 */
public final class ImmersiveMode {

    private ImmersiveMode() {
    }

    public static void apply(Activity activity) {
        // The LAYOUT_ flags lay the content out as if the bars were hidden, so it does not jump
        // when they appear; IMMERSIVE_STICKY lets a swipe show them briefly without clearing the
        // flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
