/*
 * Copies the current clipboard text into the generate screen's preview on every window focus
 * change, whether focus is gained or lost. Blank text is skipped, and any exception is ignored.
 */
package app.generate;

import android.view.ViewTreeObserver;

import app.result.ScanUtils;

public final class ClipboardFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener
{
    public final GenerateFragment fragment;

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        try
        {
            String text = ScanUtils.getClipboardText(fragment.activity);
            if (!ScanUtils.isBlank(text)) fragment.clipboardText.setText(text);
        }
        catch (Exception ignored)
        {
        }
    }

    public ClipboardFocusListener(GenerateFragment fragment)
    {
        this.fragment = fragment;
    }
}
