// Stand-in for Play Billing's PurchasesResponseListener: the answer to a query of owned purchases.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(a billingResult, List<Purchase> purchases);
}
