/*
 * When run, scrolls the create-code activity's scroll view all the way to its bottom.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

public final class CreateCodeDelayedTask implements Runnable {
    private final CreateCodeActivity activity;

    @Override
    public final void run() {
        this.activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    public CreateCodeDelayedTask(CreateCodeActivity activity) {
        this.activity = activity;
    }
}
