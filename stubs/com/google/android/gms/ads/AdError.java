// Stand-in for Google Mobile Ads' AdError: getMessage() is its message.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
