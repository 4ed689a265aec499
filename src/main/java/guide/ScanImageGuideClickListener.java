/*
 * Each click reads the guide counter from preferences, hides the marker icon, stores the count
 * plus one and opens a new guide dialog. The dialog has no title and a transparent background, is
 * inflated from dialog_guide_scan_img and is sized to the screen width minus a margin.
 */
package guide;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ScanImageActivity;

import app.listener.DismissClickListener;
import app.prefs.PreferenceHelper;
import app.result.ScanUtils;

/**
 * The guide button of the scan-from-image screen: it hides the "new" dot, counts the opening in
 * "num_click_guide_scan_img" and shows the guide, which only its close button dismisses.
 */
public final class ScanImageGuideClickListener implements View.OnClickListener {
    public final ScanImageActivity activity;
    public final ImageView activeIcon;

    public ScanImageGuideClickListener(ScanImageActivity activity, int kind, ImageView activeIcon) {
        this.activity = activity;
        this.activeIcon = activeIcon;
    }

    @Override
    public final void onClick(View v) {
        // The counter is read first and written back as the read value plus one, so a stored 2
        // becomes 3.
        int numClickGuide = PreferenceHelper.getInstance(activity).getInt("num_click_guide_scan_img");
        activeIcon.setVisibility(View.GONE);
        PreferenceHelper.getInstance(activity).putInt(numClickGuide + 1, "num_click_guide_scan_img");

        // A new dialog is built on every click, and nothing keeps a reference to earlier ones.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // The window is made transparent so the inflated layout's own background shows instead
            // of the dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_scan_img, null);
        // getDimension returns pixels; for example, a 1080 px wide screen with a 90 px margin
        // gives a dialog 990 px wide.
        int margin = (int) activity.getResources().getDimension(R.dimen.dimen_30);
        dialog.setContentView(view, new LinearLayout.LayoutParams(ScanUtils.getScreenWidth(activity) - margin,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Button close = view.findViewById(R.id.lbt_close);
        close.setOnClickListener(new DismissClickListener(dialog));
        // Back presses and touches outside are ignored, so the user must press the button.
        dialog.setCancelable(false);
        dialog.show();
    }
}
