package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

public final class CreateCodeFocusListener implements View.OnFocusChangeListener {
    public final CreateCodeActivity activity;
    public CreateCodeFocusListener(CreateCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // needsScroll follows focus: true while the field has it, false once it is lost.
        activity.needsScroll = z;
    }
}
