package app.listener;

import android.app.Dialog;
import android.view.View;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

// Apply the chosen logo image and close the dialog
public final class CreateCodeSelectListener implements View.OnClickListener {
    public final CreateCodeActivity activity;
    public final int index;
    public final boolean checked;
    public final Dialog dialog;

    public CreateCodeSelectListener(CreateCodeActivity activity, int index, boolean checked, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.checked = checked;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Clearing imageUri lets the chosen resource logo replace any picked image; index is used
        // as a drawable resource id.
        activity.imageUri = null;
        activity.logoResId = index;
        activity.logoUrlImage.setImageResource(index);
        activity.logoCheckBox.setChecked(checked);
        dialog.dismiss();
    }
}
