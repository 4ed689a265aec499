// Stand-in for Play Billing's table of fixed BillingResults: j = billing unavailable (what every query
// gets here, as no Play Store billing service exists), o = feature not supported, and the others the
// billing client stand-in (c4.d_2) answers with.
package com.android.billingclient.api;

public final class b_2 {
    /** BillingResponseCode.OK. */
    public static final a OK = new a(0, "");
    /** BillingResponseCode.BILLING_UNAVAILABLE. */
    public static final a j = new a(3, "Billing service unavailable on device.");
    /** BillingResponseCode.FEATURE_NOT_SUPPORTED. */
    public static final a o = new a(-2, "Querying product details is not supported.");
    /** BillingResponseCode.SERVICE_DISCONNECTED. */
    public static final a DISCONNECTED = new a(-1, "Service connection is disconnected.");
    /** BillingResponseCode.SERVICE_TIMEOUT. */
    public static final a TIMEOUT = new a(-3, "Timeout communicating with service.");

    private b_2() {
    }
}
