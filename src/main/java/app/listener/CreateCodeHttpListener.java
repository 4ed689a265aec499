package app.listener;

import android.view.View;
import android.widget.EditText;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

public final class CreateCodeHttpListener implements View.OnClickListener {
    public final CreateCodeActivity activity;
    public CreateCodeHttpListener(CreateCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.primaryInput.setText(activity.primaryInput.getText().toString() + "http://");
        EditText editText = activity.primaryInput;
        // setText resets the caret, so it is moved to the end.
        editText.setSelection(editText.getText().length());
    }
}
