/*
 * Dispatches a view click by the int mode chosen at construction, casting the untyped target to
 * the screen that mode expects. Modes other than 2 and 4 do nothing.
 */
package app.action;

import android.content.Intent;
import android.view.View;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import app.generate.GenerateFragment;
import app.result.ScanUtils;

/**
 * One click listener for several screens; mode says what target is and what a click does:
 * 2 the back arrow of the scan result (ResultScanActivity) goes back;
 * 4 the clipboard row of the create tab (GenerateFragment) makes a code from the clipboard text: it is
 *   shared as text/plain to CreateCodeActivity, which opens the URL form for a URL and the text form
 *   otherwise, prefilled, after the create tab's interstitial step.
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
        // The cast in each case must match the mode, or the click throws ClassCastException.
        switch (mode) {
            // Mode 2 calls the activity's onBackPressed, so the arrow acts exactly like the system
            // back key.
            case 2:
                ((ResultScanActivity) target).onBackPressed();
                break;
            case 4:
                GenerateFragment fragment = (GenerateFragment) target;
                Intent intent = new Intent(fragment.activity, CreateCodeActivity.class);
                // The intent has the standard share shape, so CreateCodeActivity reads the text
                // from EXTRA_TEXT.
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The clipboard is read at click time, so the text is what the clipboard holds
                // when the row is tapped, not when the listener was made.
                intent.putExtra(Intent.EXTRA_TEXT, ScanUtils.getClipboardText(fragment.activity));
                // The intent is handed to the fragment instead of being started here, so the
                // fragment decides when it starts.
                fragment.launchAfterAd(intent);
                break;
            default:
                break;
        }
    }
}
