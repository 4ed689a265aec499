// Stand-in for Play Billing's log-entry builder: a(reason, operation, result) gives the entry the
// billing client logs (c4.d_2.t).
package c4;

public final class v_2 {
    private v_2() {
    }

    public static String a(final int reason, final int operation, final com.android.billingclient.api.a result) {
        return "billing failure: reason " + reason + ", operation " + operation + ", " + result;
    }
}
