/*
 * Infers whether the soft keyboard is open from how much of the root view the visible window frame
 * leaves uncovered. It checks this on every global layout pass. It calls the listener only when
 * the inferred state changes, not on each layout.
 */
package app.listener;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import app.generate.OnStateChangedListener;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Estimation of keyboard height for keyboard detection
    public final int thresholdDp;
    public final View view;
    /**
     * This Rect is reused by every layout pass instead of being allocated each time.
     */
    public final Rect visibleFrame;
    public final OnStateChangedListener listener;
    /**
     * This starts false, so a first layout with the keyboard hidden is logged and ignored rather
     * than reported.
     */
    public boolean keyboardShown;

    public KeyboardVisibilityListener(View view, OnStateChangedListener listener) {
        thresholdDp = 148;
        this.view = view;
        this.listener = listener;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        float threshold = thresholdDp;

        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // The cast truncates. For example, at density 2.0, 148 dp becomes 296 px.
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, threshold, displayMetrics);

        view.getWindowVisibleDisplayFrame(visibleFrame);
        // Example: with a 2000 px root and a visible frame from 0 to 1600, the difference is 400.
        // Since 400 >= 296, the keyboard counts as shown.
        int heightDiff = view.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
        boolean isShown = heightDiff >= threshold;

        if (isShown == keyboardShown) {
            Log.i("Keyboard state", "Ignoring global layout change...");
        } else {
            keyboardShown = isShown;
            listener.onStateChanged(isShown);
        }
    }
}
