// Stand-in for Play Billing's Purchase: the products bought. Purchases exist here only when a test sets
// one (c4.d_2.setTestPurchase).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final List<String> products;

    /**
     * Takes only a product id; Play Billing's Purchase is built from purchase JSON and a
     * signature.
     */
    public Purchase(final String productId) {
        this.products = Collections.singletonList(productId);
    }

    public List<String> getProducts() {
        return this.products;
    }
}
