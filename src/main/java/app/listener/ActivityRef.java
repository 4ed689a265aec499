package app.listener;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRef implements ActivityComponentBuilder {
    public Activity activity;
    public final AppComponent holder;

    /**
     * The factory argument is not stored. activity stays null until assigned.
     */
    public ActivityRef(AppComponent holder, ActivityComponentFactory factory) {
        this.holder = holder;
    }

    @Override
    public ActivityRef activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ChangeLanguageCallback build() {
        return new ChangeLanguageCallback(holder);
    }
}
