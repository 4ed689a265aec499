// Stand-in for Play Billing's BillingClientStateListener: the answer to startConnection (here always
// billing unavailable).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(a billingResult);

    void onBillingServiceDisconnected();
}
