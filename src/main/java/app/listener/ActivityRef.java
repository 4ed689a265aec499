package app.listener;

import android.app.Activity;

public final class ActivityRef {
    public Activity activity;
    public final AppComponent holder;

    /**
     * The factory argument is not stored. activity stays null until assigned.
     */
    public ActivityRef(AppComponent holder, ActivityComponentFactory factory) {
        this.holder = holder;
    }
}
