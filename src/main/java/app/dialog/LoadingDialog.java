/*
 * Everything is set up in the constructor, so a caller only creates it and then calls show and
 * dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.lanvotra.qrcodereader.R;

/**
 * The progress dialog shown while an image is being scanned. Only the scan's own callbacks close
 * it: it cannot be cancelled by back or an outside tap.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, or Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            // A transparent window background lets only the dialog_loading layout's own shape
            // show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
