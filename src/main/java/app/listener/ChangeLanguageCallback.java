package app.listener;

import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

public final class ChangeLanguageCallback extends AbstractBaseComponent {
    public final AppComponent holder;

    public ChangeLanguageCallback(AppComponent holder) {
        this.holder = holder;
    }

    @Override
    public final void inject(ChangeLanguageActivity changeLanguageActivity) {
        // Fills the activity's dependency from the holder's provider each time inject runs.
        changeLanguageActivity.appExecutors = holder.executorsProvider.get();
    }
}
