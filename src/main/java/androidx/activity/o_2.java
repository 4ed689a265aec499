package androidx.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import customtab.CustomTabLauncher;

/**
 * The app's own browser fallback for CustomTabLauncher, under the name ScanUtils gives it (it is
 * not an AndroidX class): when no browser takes the Custom Tab, the Uri is opened with a plain
 * ACTION_VIEW.
 */
public final class o_2 implements CustomTabLauncher.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
