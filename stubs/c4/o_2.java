// Stand-in for Play Billing's product-details timeout task: the query timed out, with no product
// details. The int is the merged task's kind selector.
package c4;

import java.util.ArrayList;

public final class o_2 implements Runnable {
    public final d_2 client;
    public final com.android.billingclient.api.ProductDetailsResponseListener listener;

    public o_2(final d_2 client, final int kind,
            final com.android.billingclient.api.ProductDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.client.t(v_2.a(24, 7, com.android.billingclient.api.b_2.TIMEOUT));
        this.listener.a(com.android.billingclient.api.b_2.TIMEOUT, new ArrayList());
    }
}
