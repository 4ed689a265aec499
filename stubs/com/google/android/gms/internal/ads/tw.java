package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' mediation adapter creator. There are no mediation adapters here.
 */
public final class tw {
    public tw() {
    }
}
