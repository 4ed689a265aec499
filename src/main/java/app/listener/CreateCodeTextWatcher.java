/*
 * Strips every space from the primary input as the user types. Only afterTextChanged does any
 * work; the other two callbacks are empty.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

public final class CreateCodeTextWatcher implements TextWatcher {
    public final CreateCodeActivity activity;
    public CreateCodeTextWatcher(CreateCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = activity.primaryInput.getText().toString();
        // The setText below fires this callback again, and the second pass finds no space, which
        // ends the recursion. Example: "a b" becomes "ab", and the re-entry sees "ab" and does
        // nothing.
        if (text.length() > 0 && text.contains(" ")) {
            EditText editText = activity.primaryInput;
            editText.setText(editText.getText().toString().replaceAll(" ", ""));
            EditText editText2 = activity.primaryInput;
            // Replacing the text resets the cursor, so it is moved back to the end.
            editText2.setSelection(editText2.getText().length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
