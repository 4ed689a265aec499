/*
 * A static entry point that tries the Custom Tab first and calls the given fallback only when
 * launchUrl throws ActivityNotFoundException.
 */
package customtab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a Uri in a Custom Tab, or through the fallback when no browser takes the Custom Tab
 * intent.
 */
public final class CustomTabLauncher {

    private CustomTabLauncher() {
    }

    /** Opens a Uri some other way when Custom Tabs cannot. */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        try {
            customTabsIntent.launchUrl(activity, uri);
        } catch (ActivityNotFoundException e) {
            // Other exceptions go up to the caller, and fallback must not be null, or this catch
            // throws NullPointerException.
            fallback.openUri(activity, uri);
        }
    }
}
