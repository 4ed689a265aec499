// Stand-in for Play Billing's ProductDetailsResponseListener: a(result, productDetailsList). Here the
// list is always empty, as billing is unavailable.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void a(a billingResult, List productDetailsList);
}
