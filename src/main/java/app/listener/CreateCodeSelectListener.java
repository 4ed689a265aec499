package app.listener;

import android.app.Dialog;
import android.view.View;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

// Apply the chosen logo image and close the dialog
public final class CreateCodeSelectListener implements View.OnClickListener {
    public final CreateCodeActivity activity;
    public final int logoResId;
    public final boolean logoChecked;
    public final Dialog dialog;

    public CreateCodeSelectListener(CreateCodeActivity activity, int logoResId, boolean logoChecked, Dialog dialog) {
        this.activity = activity;
        this.logoResId = logoResId;
        this.logoChecked = logoChecked;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Clearing imageUri lets the chosen resource logo replace any picked image; logoResId is
        // a drawable resource id.
        activity.imageUri = null;
        activity.logoResId = logoResId;
        activity.logoUrlImage.setImageResource(logoResId);
        activity.logoCheckBox.setChecked(logoChecked);
        dialog.dismiss();
    }
}
