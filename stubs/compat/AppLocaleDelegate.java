// Stand-in for AppCompat 1.6's AppCompatDelegate.setApplicationLocales / getApplicationLocales (per-app
// language below API 33). The served appcompat 1.3.1 predates them. As AppCompat does without the
// autoStoreLocales service, the chosen locales are kept for the running process and set as the
// default locale; nothing is written to storage.
package compat;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public final class AppLocaleDelegate {
    private static LocaleListCompat applicationLocales = LocaleListCompat.getEmptyLocaleList();

    private AppLocaleDelegate() {
    }

    public static synchronized void setApplicationLocales(LocaleListCompat locales) {
        applicationLocales = locales;
        // Unlike AppCompat, no activity is recreated; an empty list keeps the current default.
        Locale first = locales.get(0);
        if (first != null) {
            Locale.setDefault(first);
        }
    }

    public static synchronized LocaleListCompat getApplicationLocales() {
        return applicationLocales;
    }
}
