/*
 * Appends ".com" to the end of the activity's primary input when the bound view is clicked, then
 * moves the cursor after it.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

public final class CreateCodeComListener implements View.OnClickListener {
    public final CreateCodeActivity activity;
    public CreateCodeComListener(CreateCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.primaryInput.setText(activity.primaryInput.getText().toString() + ".com");
        EditText editText = activity.primaryInput;
        // setText puts the cursor back at the start, so this moves it past the new suffix.
        editText.setSelection(editText.getText().length());
    }
}
