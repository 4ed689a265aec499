// The app's holder of the "values_native_ads_new" remote values, under an ads-internal name (R8 merged
// it into a Google Mobile Ads class): a, b, c are the native ad ids for the scan result, the
// create-code screen and the language picker; d, e, f are their types ("native" or a banner for d and
// e; "medium", "small_long" or another template for f). "nothing" is the placement-off value.
package com.google.android.gms.internal.ads;

public final class a71 {
    public String a = "nothing";
    public String b = "nothing";
    public String c = "nothing";
    public String d = "nothing";
    public String e = "nothing";
    public String f = "nothing";
}
