/*
 * A plain holder of six public strings, an id and a type for each placement: resultScanId pairs
 * with resultScanType, createCodeId with createCodeType, and changeLanguageId with
 * changeLanguageType. Each keeps the off value until a caller assigns it.
 */
package ads;

/**
 * The "values_native_ads_new" remote values: the native ad ids of the scan result, the create-code
 * screen and the language picker, and their types ("native" or a banner for the first two; "medium",
 * "small_long" or another template for the language picker). "nothing" turns a placement off.
 */
public final class NewNativeAdConfig {
    public String resultScanId = "nothing";
    public String createCodeId = "nothing";
    public String changeLanguageId = "nothing";
    public String resultScanType = "nothing";
    public String createCodeType = "nothing";
    public String changeLanguageType = "nothing";
}
