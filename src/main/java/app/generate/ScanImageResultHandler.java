package app.generate;

import android.app.Activity;
import android.content.Intent;

import com.lanvotra.qrcodereader.activity.ScanImageActivity;

public final class ScanImageResultHandler implements androidx.activity.result.b_2 {
    public final ScanFragment fragment;

    public ScanImageResultHandler(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Object result) {
        androidx.activity.result.a activityResult = (androidx.activity.result.a) result;
        if (activityResult.a == Activity.RESULT_OK) {
            ScanFragment scanFragment = fragment;
            // pendingImport is set for any OK result, even when no intent comes back.
            scanFragment.importState.pendingImport = true;
            Intent intent = activityResult.b;
            if (intent != null) {
                // The picked image's URI is passed to ScanImageActivity as a string in the
                // image_uri extra.
                String path = intent.getData().toString();
                Intent intent2 = new Intent(scanFragment.activity, ScanImageActivity.class);
                intent2.putExtra("image_uri", path);
                scanFragment.startIntent(intent2);
            }
        }
    }
}
