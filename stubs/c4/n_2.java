// Stand-in for Play Billing's product-details query task (queryProductDetailsAsync's body). There is no
// Play Store billing service here, so it answers "billing unavailable" with no product details, on the
// client's handler. The int is the merged task's kind selector.
package c4;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class n_2 implements Callable<Void> {
    public final d_2 client;
    public final com.android.billingclient.api.ProductDetailsResponseListener listener;

    /**
     * The params and kind are not kept, so call() gives the same empty answer whatever products
     * are asked for.
     */
    public n_2(final d_2 client, final l_2 params,
            final com.android.billingclient.api.ProductDetailsResponseListener listener, final int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        this.client.o().post(() -> this.listener.a(com.android.billingclient.api.b_2.j, new ArrayList()));
        return null;
    }
}
