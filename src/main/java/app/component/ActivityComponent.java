/*
 * Adds to Hilt's activity component one injection method for the language screen, which fills that
 * activity's injected members.
 */
package app.component;

import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

/**
 * The app's activity component: what Hilt's ActivityComponent builder returns, with the injector of
 * ChangeLanguageActivity.
 */
public interface ActivityComponent extends dagger.hilt.android.components.ActivityComponent {
    void inject(ChangeLanguageActivity changeLanguageActivity);
}
