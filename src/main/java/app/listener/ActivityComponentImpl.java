/*
 * Injects ChangeLanguageActivity by setting its appExecutors from the executors provider of the
 * app component it was built with; that app component is its only state.
 */
package app.listener;

import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final AppComponent appComponent;

    public ActivityComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(ChangeLanguageActivity changeLanguageActivity) {
        // Fills the activity's dependency from the app component's provider each time inject runs.
        changeLanguageActivity.appExecutors = appComponent.executorsProvider.get();
    }
}
