/*
 * Rate-dialog callback in which both skip and proceed do nothing.
 */
package app.listener;

import app.result.ScanUtils;

// No-op dialog callback
public final class NoOpDialogCallback implements ScanUtils.RateDialogCallback {
    @Override
    public final void onSkip() { }

    @Override
    public final void onProceed() { }
}
