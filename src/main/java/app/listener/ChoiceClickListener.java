/*
 * Handles two unrelated clicks, picked by the action code. Code 0, on the create-code screen,
 * starts picking an image for the logo and closes the choice dialog. Any other code toggles
 * history filter "7" on a HistoryFragment and then reloads the list. The target and extra objects
 * are cast on each click, so their types must match the action.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;

import app.generate.HistoryFragment;
import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    /**
     * This holds the Dialog for action 0 or the RadioButton otherwise.
     */
    public final Object extra;

    @Override
    public final void onClick(View v) {
        // Action 0 expects CreateCodeActivity with a Dialog as extra; every other value expects
        // HistoryFragment with a RadioButton.
        switch (action) {
            case 0 -> {
                CreateCodeActivity activity = (CreateCodeActivity) target;
                Dialog dialog = (Dialog) extra;
                // The flag goes on the activity's ad manager before the picker opens, on both API
                // paths.
                activity.adManager.openAdPending = true;
                // On Q (API 29) and above, the system content picker is used. Its result comes
                // back to the activity with request code 200, so that activity must handle 200.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 200);
                } else {
                    // Below Q, the image cropper library's own picker is used instead.
                    com.theartofdev.edmodo.cropper.CropImage.startPickImageActivity(activity);
                }
                // The dialog is dismissed only after the picker has been launched, in both
                // branches.
                dialog.dismiss();
            }
            default -> {
                HistoryFragment fragment = (HistoryFragment) target;
                RadioButton radioButton = (RadioButton) extra;
                boolean isChecked;
                // The outcome depends on the button's checked state as read at this point. If it
                // is checked, "7" is removed and the button unchecked; if not, "7" is added and
                // the button checked.
                if (radioButton.isChecked()) {
                    fragment.selectedFilters.remove("7");
                    isChecked = false;
                } else {
                    fragment.selectedFilters.add("7");
                    isChecked = true;
                }
                // The activated state is kept equal to the checked state, so the two never differ
                // after a click.
                radioButton.setActivated(isChecked);
                radioButton.setChecked(isChecked);
                // The list is reloaded only after selectedFilters has been updated, so the new
                // filter set applies.
                fragment.refreshItems();
            }
        }
    }

    /**
     * Parameters come as target, extra, action, unlike the other listeners, which take the
     * action first.
     */
    public ChoiceClickListener(Object target, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }
}
