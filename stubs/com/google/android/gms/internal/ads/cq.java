// The app's holder of the "value_open_ads" remote values, under an ads-internal name (R8 merged it into
// a Google Mobile Ads class): a = ID_OPEN_SPLASH_3, b = ID_OPEN_RESUME_APP, c = ID_OPEN_SPLASH_2.
// "nothing" is the placement-off value.
package com.google.android.gms.internal.ads;

public final class cq {
    public String a = "nothing";
    public String b = "nothing";
    public String c = "nothing";

    /** The int is the merged class's kind selector (8 for this holder); it changes nothing here. */
    public cq(final int kind) {
    }
}
