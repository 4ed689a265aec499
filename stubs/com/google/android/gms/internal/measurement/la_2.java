// Stand-in for a Google Analytics for Firebase (measurement) feature flag, read only by the library
// code copied into GeneralHelper: b is the flag's holder, h() its current source, d() its value.
// No measurement service here, so the flag is off.
package com.google.android.gms.internal.measurement;

public final class la_2 {
    public static final la_2 b = new la_2();

    private la_2() {
    }

    public la_2 h() {
        return this;
    }

    public Object d() {
        return Boolean.FALSE;
    }
}
