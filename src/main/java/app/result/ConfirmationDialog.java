/*
 * Builds and shows a titleless, cancelable dialog from the confirmation layout: the message and
 * cancel label appear only when non-blank, both buttons take the activity's accent color, OK goes
 * to ToggleOrCallbackListener with the callback, and cancel goes to BarcodeActionClickListener. A
 * null activity shows nothing.
 */
package app.result;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvotra.qrcodereader.R;

import app.generate.ToggleOrCallbackListener;
import app.listener.BarcodeActionClickListener;

public final class ConfirmationDialog {

    public static void showConfirmationDialog(FragmentActivity activity, String message, String okBtnTitle, String cancelBtnTitle, ConfirmCallback callback) {
        if (activity != null) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(R.color.semiTransparentColor);
            dialog.setContentView(R.layout.layout_dialog_confirmation);
            dialog.setCancelable(true);
            TextView lblTitle = dialog.findViewById(R.id.lbl_title);
            TextView lblMessage = dialog.findViewById(R.id.lbl_message);
            TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
            TextView btnOk = dialog.findViewById(R.id.btn_ok);
            // A null or blank message leaves lblMessage at whatever visibility the layout gives
            // it.
            if (message != null && !message.trim().isEmpty()) {
                lblMessage.setVisibility(View.VISIBLE);
                lblMessage.setText(message);
            }
            btnOk.setText(okBtnTitle);
            btnOk.setTextColor(ScanUtils.getAccentColor(activity));
            btnOk.setOnClickListener(new ToggleOrCallbackListener(dialog, callback, 1));
            if (cancelBtnTitle != null && !cancelBtnTitle.trim().isEmpty()) {
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(cancelBtnTitle);
            }
            btnCancel.setTextColor(ScanUtils.getAccentColor(activity));
            // The cancel listener is attached even when the button stays at its layout visibility.
            btnCancel.setOnClickListener(new BarcodeActionClickListener(dialog, 2));
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Implemented by callers and handed to the OK button's listener.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }
}
