/*
 * Holds a value for as long as a FragmentActivity lives. The constructor registers a lifecycle
 * observer on the activity, and the value stays readable and writable until the destroy event sets
 * it to null.
 */
package com.ralvalix.barcodescanner.qrcodereader.ext;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AutoClearedValueAct<T> {
    /**
     * Null before the first assignment and after destroy, so readers have to check it.
     */
    public T value;

    public AutoClearedValueAct(FragmentActivity activity) {
        // Drops the held value once the activity is destroyed.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
                AutoClearedValueAct.this.value = null;
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
            }

            @Override
            public final void onStart(LifecycleOwner owner) {
            }

            @Override
            public final void onStop(LifecycleOwner owner) {
            }
        });
    }
}
