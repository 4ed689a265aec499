/*
 * Native ad ids and gift-box flag, defaulting to "nothing" and false.
 */
package ads;

public final class NativeAdConfig {
        public String exitAppId = "nothing";
        public String clickGiftBoxId = "nothing";
        public boolean showGiftBox = false;
}
