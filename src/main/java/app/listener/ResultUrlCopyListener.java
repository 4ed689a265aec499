/*
 * Click handler that passes a URL result's website field to the activity's copyText.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultUrlCopyListener implements View.OnClickListener {
    /**
     * The website field is read through this reference on each click, so the value copied is the
     * one held at click time.
     */
    public final ResultScanActivity activity;
    public ResultUrlCopyListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Copies the full scanned content through the activity's copy helper.
        activity.copyText(activity.resultView.website);
    }
}
