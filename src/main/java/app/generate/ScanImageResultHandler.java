/*
 * Handles the result of an image pick. On an OK result that carries an image URI, it opens
 * ScanImageActivity through the fragment and passes that URI as a string extra.
 */
package app.generate;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lanvotra.qrcodereader.activity.ScanImageActivity;

public final class ScanImageResultHandler implements ActivityResultCallback<ActivityResult> {
    public final ScanFragment fragment;

    public ScanImageResultHandler(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // openAdPending is set for any OK result, even when no intent comes back.
            fragment.adsManager.openAdPending = true;
            Intent intent = result.getData();
            // A result that carries no image opens nothing.
            if (intent != null && intent.getData() != null) {
                // The URI is passed in its string form under image_uri, and the fragment's
                // startIntent launches the scan screen.
                String path = intent.getData().toString();
                Intent scanIntent = new Intent(fragment.activity, ScanImageActivity.class);
                scanIntent.putExtra("image_uri", path);
                fragment.startIntent(scanIntent);
            }
        }
    }
}
