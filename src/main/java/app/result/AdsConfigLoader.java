/*
 * Creating the loader creates billingClient and calls startConnection right away. When setup
 * succeeds, it queries the in-app purchases the user owns. Both that reply and later purchase
 * updates go through onPurchasesUpdated, which posts AdRemovalRunnable to the main thread for the
 * first purchase that lists "vip_upgrade".
 */
package app.result;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.listener.AdRemovalRunnable;
import app.listener.SettingsLayoutCallback;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

import java.util.List;

/**
 * The remove-ads purchase holder: connects Play Billing once, looks up the in-app purchases the
 * user already owns, and when a purchase of "vip_upgrade" is reported runs AdRemovalRunnable for
 * the settings row bound in callback. Nothing else turns ads off.
 */
public final class AdsConfigLoader implements PurchasesUpdatedListener, BillingClientStateListener,
        PurchasesResponseListener {
    public static AdsConfigLoader instance;

    public SettingsActivity settingsActivity;
    /**
     * Must hold a SettingsLayoutCallback before results arrive; otherwise matching purchases are
     * ignored.
     */
    public SelectionListener callback;
    /**
     * Created and connected in the constructor, then reused for the purchase query in
     * onBillingSetupFinished.
     */
    public c4.d_2 billingClient;

    public AdsConfigLoader(Context context) {
        this.billingClient = new c4.d_2(context, this);
        this.billingClient.startConnection(this);
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.a billingResult) {
        // 0 is BillingResponseCode.OK: restore what the user already bought.
        if (billingResult.a == 0) {
            this.billingClient.queryPurchasesAsync("inapp", this);
        } else {
            Log.w("AdsConfigLoader", "Billing setup failed: " + billingResult);
        }
    }

    /**
     * Empty: a lost connection triggers nothing in this class.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.a billingResult, List<Purchase> purchases) {
        // Reuses the update path, so purchases restored by the query and new purchases are handled
        // the same way.
        onPurchasesUpdated(billingResult, purchases);
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.a billingResult, List<Purchase> purchases) {
        // Any response code other than 0, or a null list, leaves the settings row unchanged.
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains("vip_upgrade") && this.callback instanceof SettingsLayoutCallback) {
                // AdRemovalRunnable changes views, so it runs on the main thread.
                new Handler(Looper.getMainLooper()).post(new AdRemovalRunnable((SettingsLayoutCallback) this.callback));
                // Returns after the first match, so several matching purchases still post only one
                // runnable.
                return;
            }
        }
    }

    /**
     * The settings row a purchase result is shown on (SettingsLayoutCallback).
     */
    public interface SelectionListener {
    }
}
