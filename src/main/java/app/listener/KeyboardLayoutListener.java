/*
 * Detects whether the on-screen keyboard is showing by comparing the root view's height with the
 * window's visible frame on every global layout. It notifies the callback only when that state
 * flips. The threshold is a fixed 148 dp.
 */
package app.listener;

import android.graphics.Rect;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import app.generate.OnStateChangedListener;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private boolean keyboardShown;
    private final OnStateChangedListener callback;
    private final int thresholdDp;
    private final Rect visibleFrame;
    private final View view;

    public KeyboardLayoutListener(View view, OnStateChangedListener callback) {
        this.view = view;
        this.callback = callback;
        this.thresholdDp = 148;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        float thresholdDp = this.thresholdDp;
        View view = this.view;
        // 148 dp at density 2.0 gives 296 px.
        int thresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thresholdDp, view.getResources().getDisplayMetrics());
        Rect visibleFrame = this.visibleFrame;
        view.getWindowVisibleDisplayFrame(visibleFrame);
        // Example: a root height of 2000 px and a visible frame of 1200 px give 800, which reaches
        // the 296 px threshold at density 2.0, so the keyboard counts as shown.
        int heightDiff = view.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
        boolean isShown = heightDiff >= thresholdPx;
        // keyboardShown starts as false, so layouts while the keyboard is hidden never call the
        // callback until it first appears.
        if (isShown == this.keyboardShown) {
            Log.i("Keyboard state", "Ignoring global layout change...");
        } else {
            this.keyboardShown = isShown;
            this.callback.onStateChanged(isShown);
        }
    }
}
