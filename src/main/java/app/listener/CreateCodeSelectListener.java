package app.listener;

import android.app.Dialog;
import android.view.View;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;
import lombok.RequiredArgsConstructor;

// Apply the chosen logo image and close the dialog
@RequiredArgsConstructor
public final class CreateCodeSelectListener implements View.OnClickListener {
    public final CreateCodeActivity activity;
    public final int index;
    public final boolean checked;
    public final Dialog dialog;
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
