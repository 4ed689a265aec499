package app.generate;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards touches to the drawer only while isDrawerOpen. It returns false so the touched view
 * still handles the event.
 */
public final class TouchTriggerListener implements View.OnTouchListener
{
    public final HistoryFragment fragment;

    public TouchTriggerListener(HistoryFragment historyFragment)
    {
        this.fragment = historyFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        if (fragment.isDrawerOpen) fragment.drawerLayout.handleTouch();
        return false;
    }
}
