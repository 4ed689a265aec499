package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingClientStateListener: the answer to startConnection (here
 * always billing unavailable).
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(a billingResult);

    void onBillingServiceDisconnected();
}
