package viewsupport;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * The ViewCompat calls the create form makes, grouped as it names them.
 */
public final class ViewSupport {
    private ViewSupport() {
    }

    public static final class InsetsImpl {
        private InsetsImpl() {
        }

        /** Hands the view's window insets to listener (ViewCompat.setOnApplyWindowInsetsListener). */
        public static void setWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }

    public static final class FlagsImpl {
        private FlagsImpl() {
        }

        /**
         * Sets the view's layout direction (ViewCompat.setLayoutDirection); 1 is
         * LAYOUT_DIRECTION_RTL, which puts a check box's box after its text.
         */
        public static void applyFlag(View view, int flag) {
            ViewCompat.setLayoutDirection(view, flag);
        }
    }
}
