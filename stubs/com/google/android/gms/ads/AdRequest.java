// Stand-in for Google Mobile Ads' AdRequest and its Builder. There is no ad network here, so a request
// carries nothing; every load made with it fails with no fill.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
