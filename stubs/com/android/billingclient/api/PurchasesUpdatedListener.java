// Stand-in for Play Billing's PurchasesUpdatedListener: told of purchases (here only those a test sets
// through c4.d_2.setTestPurchase).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(a billingResult, List<Purchase> purchases);
}
