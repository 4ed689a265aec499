package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesResponseListener: the answer to a query of owned purchases.
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(a billingResult, List<Purchase> purchases);
}
