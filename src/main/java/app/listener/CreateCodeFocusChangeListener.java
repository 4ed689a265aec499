/*
 * Copies the focus state of the watched view into the activity's needsScroll flag: true when it
 * gains focus, false when it loses it.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

public final class CreateCodeFocusChangeListener implements View.OnFocusChangeListener {
    public final CreateCodeActivity activity;
    public CreateCodeFocusChangeListener(CreateCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        activity.needsScroll = hasFocus;
    }
}
