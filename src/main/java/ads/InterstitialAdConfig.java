/*
 * Holds interstitial settings with the fallback values used when the remote
 * "values_interstitial_ads" JSON is absent or fails to parse. ConfigFetchListener fills each id
 * and type pair from an entry split on colons, taking the type from part 0 and the id from part 2.
 */
package ads;

public final class InterstitialAdConfig {
        public int interstitialInterval = 60;
        public int totalTimeInSession = 300;
        public int numInterInSession = 5;
        public int adsConditionsBackSetting = 1;
        /**
         * "nothing" is the id that every slot keeps, with type 2, until a remote entry replaces
         * it.
         */
        public String backSettingId = "nothing";
        public int backSettingType = 2;
        public String backResultCreateId = "nothing";
        public int backResultCreateType = 2;
        public String backResultViewCodeId = "nothing";
        public int backResultViewCodeType = 2;
        public String splashId = "nothing";
        public int splashType = 2;
        public String scanResultSecondId = "nothing";
        public int scanResultSecondType = 2;
        public String resultCreateId = "nothing";
        public int resultCreateType = 2;
        public String tapItemCreateId = "nothing";
        public int tapItemCreateType = 2;
        public String backScanResultId = "nothing";
        public int backScanResultType = 2;
        public String backScanResultFirstId = "nothing";
        public int backScanResultFirstType = 2;
        public String backResult579Id = "nothing";
        public int backResult579Type = 2;
        public String showResultTime5811Id = "nothing";
        public int showResultTime5811Type = 2;
}
