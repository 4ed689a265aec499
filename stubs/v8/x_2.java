// Stand-in for Material's PasswordToggleEndIconDelegate, the end icon of a TextInputLayout that
// shows or hides a password. Material 1.4.0 keeps it package-private, so app code cannot name it.
// f is the layout's EditText; q() redraws the toggle icon for the new state.
package v8;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class x_2 {
    public TextInputLayout textInputLayout;
    public EditText f;

    /** refreshIconState */
    public void q() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
