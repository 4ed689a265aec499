/*
 * Only the opened and closed callbacks are overridden, so the flag changes when the drawer
 * finishes moving, not while it is being dragged or is partly open.
 */
package app.generate;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Keeps HistoryFragment.isDrawerOpen equal to the filter drawer's state: true while it is open,
 * false once it is closed.
 */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final HistoryFragment fragment;

    public DrawerStateListener(HistoryFragment fragment) {
        // Holds the fragment whose isDrawerOpen field it writes.
        this.fragment = fragment;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        fragment.isDrawerOpen = true;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        fragment.isDrawerOpen = false;
    }
}
