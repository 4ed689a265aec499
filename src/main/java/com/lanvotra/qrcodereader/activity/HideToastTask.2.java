package com.lanvotra.qrcodereader.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Hides the in-layout copy label after its delay.
 */
public final class HideToastTask implements Runnable {
    private final TextView toastView;

    public HideToastTask(TextView toastView) {
        this.toastView = toastView;
    }

    @Override
    public void run() {
        // The label may be null when the layout lacks it.
        if (toastView != null) toastView.setVisibility(View.GONE);
    }
}
