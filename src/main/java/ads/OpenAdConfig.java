/*
 * A plain holder of three public id strings; each keeps the off value until a caller assigns it.
 */
package ads;

/**
 * The "value_open_ads" remote values: the app-open ad ids ID_OPEN_SPLASH_3, ID_OPEN_RESUME_APP and
 * ID_OPEN_SPLASH_2. "nothing" turns a placement off.
 */
public final class OpenAdConfig {
    public String splash3Id = "nothing";
    public String resumeAppId = "nothing";
    public String splash2Id = "nothing";
}
