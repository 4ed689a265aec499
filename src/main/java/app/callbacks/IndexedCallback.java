package app.callbacks;

import ads.ConsentManager;

/**
 * The consent step's callback: carries the index the caller gives it and its target (for the
 * splash, a SplashCallback whose activity continues the launch; ConsentCheckListener reads it).
 */
public final class IndexedCallback implements ConsentManager.ConsentCallback {
    public final int index;
    public final Object target;

    public IndexedCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
