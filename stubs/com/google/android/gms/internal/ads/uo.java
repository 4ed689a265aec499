// Stand-in for a Google Mobile Ads feature flag: d() gives its value. There is no flag service here, so
// each flag keeps its default. a and b are the "initialize on a background thread" flags that MobileAds
// initialization checks; both are off, so initialization runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class uo {
    public static final uo a = new uo(Boolean.FALSE);
    public static final uo b = new uo(Boolean.FALSE);

    private final Object value;

    public uo(final Object defaultValue) {
        this.value = defaultValue;
    }

    public Object d() {
        return this.value;
    }
}
