// Stand-in for Play Billing's BillingClient. There is no Play Store billing service here, so the client
// never gets ready: n() (isReady) is false, K (product details supported) is false, startConnection
// answers "billing unavailable", s (run a service call) runs nothing and gives null, and the user has
// paid for nothing. A purchase exists only when a test sets one with setTestPurchase: it is then
// reported to every client's PurchasesUpdatedListener and by queryPurchasesAsync.
package c4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class d_2 {
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final Set<d_2> clients = Collections.newSetFromMap(new WeakHashMap<>());

    public boolean K = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;

    public d_2(final Context context, final PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
        synchronized (clients) {
            clients.add(this);
        }
    }

    /** Test hook: the user now owns productId; every client's purchases listener is told. */
    public static void setTestPurchase(final String productId) {
        final Purchase purchase = new Purchase(productId);
        final List<d_2> current;
        synchronized (testPurchases) {
            testPurchases.add(purchase);
        }
        synchronized (clients) {
            current = new ArrayList<>(clients);
        }
        for (final d_2 client : current) {
            if (client.purchasesListener != null) {
                client.handler.post(() -> client.purchasesListener.onPurchasesUpdated(b_2.OK,
                        new ArrayList<>(Collections.singletonList(purchase))));
            }
        }
    }

    /** Test hook: the user owns nothing again. */
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        this.handler.post(() -> listener.onBillingSetupFinished(b_2.j));
    }

    /**
     * productType is ignored: every test purchase is reported whatever type is asked for, whereas
     * Play Billing returns only purchases of the product type given.
     */
    public void queryPurchasesAsync(final String productType, final PurchasesResponseListener listener) {
        final List<Purchase> owned;
        synchronized (testPurchases) {
            owned = new ArrayList<>(testPurchases);
        }
        this.handler.post(() -> listener.onQueryPurchasesResponse(b_2.OK, owned));
    }

    /**
     * launchBillingFlow (asked for by app.result.ProductDetailsCallback): no purchase screen exists
     * here, so nothing is bought and the answer is "billing unavailable".
     */
    public com.android.billingclient.api.a launchBillingFlow(final android.app.Activity activity, final Object productDetails) {
        return b_2.j;
    }

    /** isReady. */
    public boolean n() {
        return false;
    }

    /** Runs a service call with a timeout; with no billing service connected nothing runs. */
    public Future<?> s(final Callable<?> call, final long timeoutMillis, final Runnable onTimeout, final Handler handler) {
        return null;
    }

    /** The handler results are delivered on. */
    public Handler o() {
        return this.handler;
    }

    /** The result of a call made while the service is disconnected. */
    public com.android.billingclient.api.a q() {
        return b_2.DISCONNECTED;
    }

    /** Logs a billing log entry (c4.v_2.a). */
    public void t(final String entry) {
        Log.w("BillingClient", entry);
    }
}
