package app.action;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

/**
 * One click listener for several screens; mode says what target is and what a click does:
 * 2 the back arrow of the scan result (ResultScanActivity) goes back.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public IndexedClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 2:
                ((ResultScanActivity) target).onBackPressed();
                break;
            default:
                break;
        }
    }
}
