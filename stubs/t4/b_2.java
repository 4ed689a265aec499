// The app's holder of the "values_banner_ads" remote values, under a library-internal name (R8 merged
// it into another class): a, b, c are the banner ad ids for the scan result, the create result and the
// create-barcode screen. "nothing" is the placement-off value.
package t4;

public final class b_2 {
    public String a = "nothing";
    public String b = "nothing";
    public String c = "nothing";
}
