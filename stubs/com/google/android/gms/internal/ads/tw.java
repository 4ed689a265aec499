// Stand-in for Google Mobile Ads' mediation adapter creator. There are no mediation adapters here.
package com.google.android.gms.internal.ads;

public final class tw {
    public tw() {
    }
}
