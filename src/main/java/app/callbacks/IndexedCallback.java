/*
 * Wraps one object, kept as target, in the type ConsentManager expects, so the consent step can
 * carry it along.
 */
package app.callbacks;

import ads.ConsentManager;

/**
 * The consent step's callback: carries its target (for the splash, index 3, a SplashCallback whose
 * activity continues the launch; ConsentCheckListener reads it).
 */
public final class IndexedCallback implements ConsentManager.ConsentCallback {
    public final Object target;

    public IndexedCallback(int index, Object target) {
        this.target = target;
    }
}
