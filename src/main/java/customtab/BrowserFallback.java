/*
 * Hands the Uri to any app that handles ACTION_VIEW. If none exists, the exception is caught and
 * nothing opens, and the user sees no message.
 */
package customtab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's browser fallback for CustomTabLauncher: when no browser takes the Custom Tab, the Uri
 * is opened with a plain ACTION_VIEW.
 */
public final class BrowserFallback implements CustomTabLauncher.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
