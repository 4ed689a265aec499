/*
 * A plain holder with public mutable fields; each one keeps the off value until a caller assigns a
 * remote value.
 */
package ads;

/**
 * The "values_banner_ads" remote values: the banner ad ids of the scan result, the create result and
 * the create-barcode screen. "nothing" turns a placement off.
 */
public final class BannerAdConfig {
    public String resultScanId = "nothing";
    public String resultCreateId = "nothing";
    public String createBarcodeId = "nothing";
}
