/*
 * Builds an ActivityComponentImpl from the app component alone; activity(...) records the activity
 * and returns the same builder for chaining, but build never reads that field, so build works the
 * same whether or not activity was called.
 */
package app.listener;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public Activity activity;
    public final AppComponent appComponent;

    /**
     * The retained component argument is not stored. activity stays null until assigned.
     */
    public ActivityComponentBuilderImpl(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        return new ActivityComponentImpl(appComponent);
    }
}
