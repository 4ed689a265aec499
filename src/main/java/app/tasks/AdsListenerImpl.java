/*
 * Holds one target object through the remote-config fetch and does nothing by itself.
 */
package app.tasks;

import ads.AdsManager;

/**
 * The listener a ManagerCallback carries to the remote-config fetch. It only holds the object the
 * fetch result is for (mode 3: the splash worker, a SplashCallback).
 */
public final class AdsListenerImpl implements AdsManager.AdsListener {
    public final Object target;

    public AdsListenerImpl(int mode, Object target) {
        this.target = target;
    }
}
