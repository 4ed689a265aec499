/*
 * Receives the billing library's answer to the product query and either launches checkout for the
 * first product returned or shows a centered toast.
 */
package app.result;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

import java.util.List;

/**
 * The answer to the "vip_upgrade" product query: with the product found the purchase flow starts
 * (its result reaches AdsConfigLoader.onPurchasesUpdated); otherwise the user is told that
 * purchases are not available, and nothing changes.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final AdsConfigLoader loader;
    public final SettingsActivity activity;

    public ProductDetailsCallback(AdsConfigLoader loader, SettingsActivity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public final void a(com.android.billingclient.api.a billingResult, List productDetailsList) {
        // 0 is BillingResponseCode.OK.
        if (billingResult.a == 0 && productDetailsList != null && !productDetailsList.isEmpty()) {
            // Only the first entry of the list is bought; any further entries are ignored.
            this.loader.billingClient.launchBillingFlow(this.activity, productDetailsList.get(0));
        } else {
            // The toast goes through runOnUiThread, so it is shown on the main thread whichever
            // thread delivers this answer.
            this.activity.runOnUiThread(() -> ResultUtils.showCenteredToast(this.activity, R.string.alert_billing_unavailable));
        }
    }
}
