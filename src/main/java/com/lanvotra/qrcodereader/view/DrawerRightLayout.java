/*
 * Extends DrawerLayout with a drawer lookup, a gravity label and a close helper; drawing and touch
 * interception are unchanged.
 */
package com.lanvotra.qrcodereader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The history screen's drawer layout, whose filter drawer slides in from the end side. Besides the
 * DrawerLayout API it finds a drawer by gravity for its callers, and closes the drawers when a
 * touch elsewhere on the screen is handed to it.
 */
public class DrawerRightLayout extends DrawerLayout {

    public DrawerRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A touch outside the open drawer closes it. */
    public void handleTouch() {
        // closeDrawers closes every open drawer, not only the end one.
        closeDrawers();
    }

    /**
     * The child drawer placed at the given gravity (Gravity.START/END/LEFT/RIGHT, resolved
     * against the layout direction), or null when there is none.
     */
    public View findDrawer(int gravity) {
        // The wanted gravity and each child's gravity are made absolute with the same layout
        // direction, so START finds a LEFT child in left-to-right layouts and a RIGHT child in
        // right-to-left ones.
        int layoutDirection = ViewCompat.getLayoutDirection(this);
        int side = GravityCompat.getAbsoluteGravity(gravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Children are checked in order and the first match wins; a child with no horizontal
        // gravity gives childSide 0 and is never returned.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            int childSide = GravityCompat.getAbsoluteGravity(childGravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (childSide != 0 && childSide == side) {
                return child;
            }
        }
        return null;
    }

    /** "LEFT" or "RIGHT" for a gravity on that side, else the gravity in hex. */
    public static String gravityToString(int gravity) {
        // LEFT is tested first. Gravity.RIGHT is 5, and 5 & 3 is 1, so it fails this test and
        // reads as RIGHT below; Gravity.START also holds the bits of 3, so it reads as LEFT.
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        // Gravity.CENTER_HORIZONTAL (1) matches neither test and comes back as "1".
        return Integer.toHexString(gravity);
    }
}
