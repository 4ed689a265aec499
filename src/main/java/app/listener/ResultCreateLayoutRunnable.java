/*
 * Sizes the output image's layout once the image has been measured, with the rule chosen by
 * activity.codeFormat. It reads outputImage's current width and height, so it only gives useful
 * sizes after layout.
 */
package app.listener;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;

public final class ResultCreateLayoutRunnable implements Runnable {
    public final ResultCreateActivity activity;

    public ResultCreateLayoutRunnable(ResultCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewGroup.MarginLayoutParams params;
        // Example: a codeFormat of 1 takes this branch and gets the image's width, a 120 dp
        // height, and 10 dp margins on the left and right only.
        if (activity.codeFormat != 256 && activity.codeFormat != 16 && activity.codeFormat != 4096) {
            params = new FrameLayout.LayoutParams(
                    activity.outputImage.getWidth(),
                    ScanUtils.dpToPx(activity.appContext, 120));
            params.setMargins(
                    ScanUtils.dpToPx(activity.appContext, 10), 0,
                    ScanUtils.dpToPx(activity.appContext, 10), 0);
        } else {
            // Only codes 256, 16 and 4096 reach here. For 256 the method returns and leaves the
            // current layout params as they are.
            if (activity.codeFormat != 16 && activity.codeFormat != 4096) {
                return;
            }
            // For 16 and 4096, the image keeps its measured width and height and gets a 10 dp
            // margin on every side.
            params = new FrameLayout.LayoutParams(
                    activity.outputImage.getWidth(),
                    activity.outputImage.getHeight());
            params.setMargins(
                    ScanUtils.dpToPx(activity.appContext, 10),
                    ScanUtils.dpToPx(activity.appContext, 10),
                    ScanUtils.dpToPx(activity.appContext, 10),
                    ScanUtils.dpToPx(activity.appContext, 10));
        }
        activity.outputImage.setLayoutParams(params);
    }
}
