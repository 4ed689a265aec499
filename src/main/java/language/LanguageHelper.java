/*
 * Reads the per-app locale from the platform LocaleManager on Android 13 and later, and from
 * AppLocaleDelegate on older versions.
 */
package language;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;

import compat.AppLocaleDelegate;

/**
 * The language the user picked is the app's own (per-app) locale; no preference holds it.
 */
public final class LanguageHelper {

    private LanguageHelper() {
    }

    /**
     * The per-app locale as language tags ("fr", "de,en"), or "" when none has been set.
     */
    public static String getLanguage(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // toLanguageTags joins several locales with commas, in priority order.
            return context.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags();
        }
        return AppLocaleDelegate.getApplicationLocales().toLanguageTags();
    }
}
