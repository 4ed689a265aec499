/*
 * A static helper that searches the subtree of each direct child in turn and returns the first
 * match.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding's child lookup: finds a view by id below the root's children, never the root itself.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The first view with that id inside one of root's children, or null. */
    public static View findChildViewById(View root, int id) {
        // A plain View has no children, so there is nothing to search.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) root;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById also checks the child itself, so a direct child with the id matches;
            // only root is skipped.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
