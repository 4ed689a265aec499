package app.tasks;

import ads.ConsentCheckListener;

import app.callbacks.IndexedCallback;

/**
 * The consent-info update failed: the consent step ends with that error, and ConsentCheckListener
 * decides from the stored status whether the launch goes on.
 */
public final class ConsentUpdateFailureListener implements z8.c_2.a {
    public final IndexedCallback callback;

    public ConsentUpdateFailureListener(IndexedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(z8.f error) {
        new ConsentCheckListener(this.callback).a(error);
    }
}
