/*
 * On click, hides the soft keyboard for whichever view of the host activity holds focus, then
 * hides the activity's keyboardToggle view.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

public final class CreateCodeHideKeyboardListener implements View.OnClickListener {
    public final CreateCodeActivity activity;
    public CreateCodeHideKeyboardListener(CreateCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The field is the create-code activity; its own activity field supplies the Android
        // Activity used for the system service and focus lookup.
        Activity activity = this.activity.activity;
        // The keyboard is hidden only when some view has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Runs even when nothing had focus, so the toggle is hidden either way.
        this.activity.keyboardToggle.setVisibility(View.GONE);
    }
}
