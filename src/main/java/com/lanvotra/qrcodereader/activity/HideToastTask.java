/*
 * Runnable posted with a delay to hide the copied-text label; with a null label it does nothing.
 */
package com.lanvotra.qrcodereader.activity;

import android.view.View;
import android.widget.TextView;

public final class HideToastTask implements Runnable {
    public final TextView toastView;

    public HideToastTask(TextView textView) {
        this.toastView = textView;
    }

    @Override
    public final void run() {
        TextView textView = this.toastView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }
}
