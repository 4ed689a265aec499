/*
 * Holds an AdsManager together with an AdsListener and serves as the AdClickLimiter config
 * callback.
 */
package ads;

import app.tasks.AdsListenerImpl;

public final class ManagerCallback implements AdClickLimiter.ConfigCallback {
    public final AdsManager manager;
    public final AdsManager.AdsListener listener;

    public ManagerCallback(AdsManager adsManager, AdsListenerImpl adsListener) {
        this.manager = adsManager;
        this.listener = adsListener;
    }
}
