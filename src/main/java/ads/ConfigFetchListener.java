/*
 * Runs when the Remote Config fetch-and-activate finishes, and on success only, turns the fetched
 * values into the ads setup held by AdsManager and AdClickLimiter. It first handles consent: when
 * "is_request_consent" is true it submits a consent-info update through the shared ConsentManager,
 * otherwise it starts ads at once. It then sets the two country-based flags and fills new
 * InterstitialAdConfig, NativeAdConfig, NewNativeAdConfig, BannerAdConfig, OpenAdConfig and
 * LanguageConfig objects. Each stays at its defaults when the config is null, its key is empty or
 * parsing throws. Last, it may replace the click limiter's three limits.
 */
package ads;

import android.content.Context;
import android.util.Log;

import app.callbacks.IndexedCallback;
import app.result.ScanUtils;
import app.tasks.ConsentUpdateFailureListener;
import app.tasks.ConsentUpdateSuccessListener;
import app.tasks.AdsListenerImpl;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanvotra.qrcodereader.activity.SplashActivity;
import com.lanvotra.qrcodereader.activity.SplashCallback;

import i7.d1_2;
import i7.i1_2;

import org.json.JSONObject;

public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    /**
     * Declared as the ConfigCallback interface but set only from a ManagerCallback by the
     * constructor, which is why onComplete can cast it back.
     */
    public final AdClickLimiter.ConfigCallback configCallback;

    @Override
    public final void onComplete(final Task<Boolean> task) {
        // A failed fetch changes nothing, so the manager keeps its earlier configs and the limiter
        // keeps its limits.
        if (task.isSuccessful()) {
            Log.d("checkEventAds", "onComplete");
            final AdClickLimiter.ConfigCallback configCallback = this.configCallback;
            if (configCallback != null) {
                // Assumes a ManagerCallback whose listener is an AdsListenerImpl targeting a
                // SplashCallback; anything else throws ClassCastException.
                final ManagerCallback managerCallback = (ManagerCallback) configCallback;
                final SplashCallback splashCallback = (SplashCallback) ((AdsListenerImpl) managerCallback.listener).target;
                final AdClickLimiter clickLimiter = splashCallback.activity.adManager.clickLimiter;
                boolean requestConsent;
                // A null config or any read error counts as false, which sends control to the
                // branch that starts ads without a consent request.
                try {
                    final FirebaseRemoteConfig consentConfig = clickLimiter.remoteConfig;
                    if (consentConfig != null) {
                        requestConsent = consentConfig.getBoolean("is_request_consent");
                    } else {
                        requestConsent = false;
                    }
                } catch (Exception e) {
                    requestConsent = false;
                }
                if (requestConsent) {
                    final SplashActivity activity = splashCallback.activity;
                    final Context applicationContext = activity.getApplicationContext();
                    // The ConsentManager is a lazily created static instance built from the
                    // application context, so later callers share the same consent state.
                    if (ConsentManager.instance == null) {
                        ConsentManager.instance = new ConsentManager(applicationContext);
                    }
                    activity.consentManager = ConsentManager.instance;
                    final SplashActivity splashActivity = splashCallback.activity;
                    final ConsentManager consentManager = splashActivity.consentManager;
                    final IndexedCallback consentCallback = new IndexedCallback(3, splashCallback);
                    final ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(splashActivity);
                    final ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
                    paramsBuilder.setConsentDebugSettings(debugSettingsBuilder.build());
                    paramsBuilder.setTagForUnderAgeOfConsent(false);
                    final ConsentRequestParameters params = paramsBuilder.build();
                    final d1_2 consentInfo = consentManager.consentInfo;
                    final ConsentUpdateSuccessListener successListener = new ConsentUpdateSuccessListener(splashActivity, 2, consentCallback);
                    final ConsentUpdateFailureListener failureListener = new ConsentUpdateFailureListener(consentCallback);
                    // The flag consentInfo.f is set under the lock on consentInfo.d, the same lock
                    // hasConsent and ConsentCheckListener take to read it; while it is false they
                    // report status 0 whatever is stored.
                    synchronized (consentInfo.d) {
                        consentInfo.f = true;
                    }
                    consentInfo.h = params;
                    final i1_2 updater = consentInfo.b;
                    // The parameters and both listeners go into one request object, which is
                    // passed to the executor held in updater.c; the success and failure listeners
                    // share consentCallback.
                    final m6.b_2 request = new m6.b_2(updater, splashActivity, params, successListener, failureListener, 1);
                    updater.c.execute(request);
                    // This reads the consent status as stored when the call returns, so ads start
                    // here only if it is already 1 or 3.
                    if (splashCallback.activity.consentManager.hasConsent()) {
                        SplashActivity.initAds(splashCallback.activity);
                    }
                } else {
                    // Without a consent request, ads start at once, before the country flags and
                    // ad-unit settings below are stored on the manager.
                    SplashActivity.initAds(splashCallback.activity);
                }

                final AdsManager manager = managerCallback.manager;
                // Everything from here runs on both consent paths, whether or not ads were started
                // above.
                manager.loadedOnce = true;
                final AdClickLimiter limiter = manager.clickLimiter;
                final FirebaseRemoteConfig remoteConfig = limiter.remoteConfig;

                // Ads are switched off when the device country appears in "iso_country_off_ads";
                // an empty value, a read error or a null config falls back to the built-in list.
                boolean adsOff = false;
                try {
                    String countries;
                    if (remoteConfig != null) {
                        try {
                            if (!remoteConfig.getString("iso_country_off_ads").isEmpty()) {
                                countries = remoteConfig.getString("iso_country_off_ads");
                            } else {
                                countries = "mm,kh";
                            }
                        } catch (Exception e) {
                            countries = "mm,kh";
                        }
                    } else {
                        countries = "mm,kh";
                    }
                    final String[] codes = countries.split(",");
                    final String countryCode = ScanUtils.getCountryCode(limiter.context);
                    for (String code : codes) {
                        // Entries are lowercased but not trimmed, and the device code is compared
                        // as returned, so with "AA, BB" a device code "aa" matches but "bb" never
                        // does because of the leading space.
                        if (countryCode.equals(code.toLowerCase())) {
                            adsOff = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                // The value stored as premiumUser is true exactly when ads are off for this
                // country; any exception above, including from getCountryCode, leaves it false.
                manager.premiumUser = adsOff;

                // The show list defaults to "all", and an "all" entry in any letter case matches
                // every country, so adsReady is true unless a list is set and lacks the device
                // country, or an error occurs.
                boolean success = false;
                try {
                    String countries;
                    try {
                        if (remoteConfig != null && !remoteConfig.getString("iso_country_show_ads").isEmpty()) {
                            countries = remoteConfig.getString("iso_country_show_ads");
                        } else {
                            countries = "all";
                        }
                    } catch (Exception e) {
                        countries = "all";
                    }
                    final String[] codes = countries.split(",");
                    final String countryCode = ScanUtils.getCountryCode(limiter.context);
                    for (String code : codes) {
                        // With "US,gb" and device code "gb", "US" lowercases to "us" and fails,
                        // then "gb" matches and the loop stops.
                        if (code.equalsIgnoreCase("all") || countryCode.equals(code.toLowerCase())) {
                            success = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                manager.adsReady = success;

                // A new object is built on every successful fetch, so settings absent from the
                // JSON fall back to class defaults rather than to earlier fetched values.
                final InterstitialAdConfig config = new InterstitialAdConfig();
                if (remoteConfig != null) {
                    try {
                        if (!remoteConfig.getString("values_interstitial_ads").isEmpty()) {
                            // All reads share one try: the four numbers are stored first, then
                            // every id string is split before any is stored, so a missing id key
                            // keeps the numbers but leaves all ids and types at their defaults.
                            final JSONObject jsonObject = new JSONObject(remoteConfig.getString("values_interstitial_ads"));
                            config.interstitialInterval = jsonObject.getInt("interstitial_interval");
                            config.totalTimeInSession = jsonObject.getInt("total_time_in_a_session");
                            config.numInterInSession = jsonObject.getInt("num_inter_in_a_session");
                            config.adsConditionsBackSetting = jsonObject.getInt("ads_conditions_back_setting");
                            // entries are colon-separated: an int at index 0, the ad unit id at index 2
                            final String[] backSetting = jsonObject.getString("ID_INTER_BACK_SETTING").split(":");
                            final String[] backResultCreate = jsonObject.getString("ID_INTER_BACK_RESULT_CREATE").split(":");
                            final String[] backResultViewCode = jsonObject.getString("ID_INTER_BACK_RESULT_VIEW_CODE").split(":");
                            final String[] splash = jsonObject.getString("ID_INTER_SPLASH").split(":");
                            final String[] backScanResultFirst = jsonObject.getString("ID_INTER_BACK_SCAN_RESULT_FIRST").split(":");
                            final String[] backResult579 = jsonObject.getString("ID_INTER_BACK_RESULT_5_7_9").split(":");
                            final String[] showResultTime5811 = jsonObject.getString("ID_INTER_AB_SHOW_RESULT_TIME_5_8_11").split(":");
                            final String[] tapItemCreate = jsonObject.getString("ID_INTER_AB_TAP_ITEM_CREATE").split(":");
                            final String[] scanResultSecond = jsonObject.getString("ID_INTER_AB_SCAN_RESULT_SECOND").split(":");
                            final String[] resultCreate = jsonObject.getString("ID_INTER_AB_RESULT_CREATE").split(":");
                            final String[] backScanResult = jsonObject.getString("ID_INTER_BACK_SCAN_RESULT").split(":");
                            // For "1:a:b" the type is 1 and the id is "b"; index 1 is not read. An
                            // entry with fewer than three parts throws, keeping the pairs already
                            // assigned and the defaults for the rest.
                            config.backSettingId = backSetting[2];
                            config.backSettingType = Integer.parseInt(backSetting[0]);
                            config.backResultCreateId = backResultCreate[2];
                            config.backResultCreateType = Integer.parseInt(backResultCreate[0]);
                            config.backResultViewCodeId = backResultViewCode[2];
                            config.backResultViewCodeType = Integer.parseInt(backResultViewCode[0]);
                            config.splashId = splash[2];
                            config.splashType = Integer.parseInt(splash[0]);
                            config.backScanResultFirstId = backScanResultFirst[2];
                            config.backScanResultFirstType = Integer.parseInt(backScanResultFirst[0]);
                            config.backResult579Id = backResult579[2];
                            config.backResult579Type = Integer.parseInt(backResult579[0]);
                            config.showResultTime5811Id = showResultTime5811[2];
                            config.showResultTime5811Type = Integer.parseInt(showResultTime5811[0]);
                            config.tapItemCreateId = tapItemCreate[2];
                            config.tapItemCreateType = Integer.parseInt(tapItemCreate[0]);
                            config.scanResultSecondId = scanResultSecond[2];
                            config.scanResultSecondType = Integer.parseInt(scanResultSecond[0]);
                            config.resultCreateId = resultCreate[2];
                            config.resultCreateType = Integer.parseInt(resultCreate[0]);
                            config.backScanResultId = backScanResult[2];
                            config.backScanResultType = Integer.parseInt(backScanResult[0]);
                        }
                    } catch (Exception e) {
                    }
                }
                manager.config = config;

                final NativeAdConfig nativeAdConfig = new NativeAdConfig();
                if (remoteConfig != null) {
                    try {
                        if (!remoteConfig.getString("values_native_ads").isEmpty()) {
                            // Only the gift-box flag and the exit-app and gift-box ids reach
                            // NativeAdConfig, but every key read here must exist, because a
                            // missing one throws and stops the parse at that point.
                            final JSONObject jsonObject2 = new JSONObject(remoteConfig.getString("values_native_ads"));
                            nativeAdConfig.showGiftBox = jsonObject2.getBoolean("is_show_gift_box");
                            jsonObject2.getBoolean("is_show_result_scan");
                            jsonObject2.getBoolean("is_show_create_code");
                            final String[] exitApp = jsonObject2.getString("ID_NATIVE_EXIT_APP").split(":");
                            final String[] clickGiftBox = jsonObject2.getString("ID_NATIVE_CLICK_GIFT_BOX").split(":");
                            final String[] resultScan = jsonObject2.getString("ID_NATIVE_RESULT_SCAN").split(":");
                            final String[] createCode = jsonObject2.getString("ID_NATIVE_CREATE_CODE").split(":");
                            final String[] changeLanguage = jsonObject2.getString("ID_NATIVE_CHANGE_LANGUAGE").split(":");
                            // Native entries take the id from index 1, so "x:y" yields "y", and an
                            // entry with no colon throws.
                            nativeAdConfig.exitAppId = exitApp[1];
                            nativeAdConfig.clickGiftBoxId = clickGiftBox[1];
                            final String resultScanId = resultScan[1];
                            final String createCodeId = createCode[1];
                            final String changeLanguageId = changeLanguage[1];
                        }
                    } catch (Exception e) {
                    }
                }
                manager.nativeAdConfig = nativeAdConfig;

                final NewNativeAdConfig nativeAdIds = new NewNativeAdConfig();
                if (remoteConfig != null) {
                    try {
                        if (!remoteConfig.getString("values_native_ads_new").isEmpty()) {
                            // Types stay strings here, unlike the interstitial types, which are
                            // parsed as ints.
                            final JSONObject jsonObject3 = new JSONObject(remoteConfig.getString("values_native_ads_new"));
                            final String[] resultScanNew = jsonObject3.getString("ID_NATIVE_RESULT_SCAN_NEW").split(":");
                            final String[] createCodeNew = jsonObject3.getString("ID_NATIVE_CREATE_CODE_NEW").split(":");
                            final String[] changeLanguage3 = jsonObject3.getString("ID_NATIVE_CHANGE_LANGUAGE_3").split(":");
                            // Index 1 is the id and index 0 its type.
                            nativeAdIds.resultScanId = resultScanNew[1];
                            nativeAdIds.resultScanType = resultScanNew[0];
                            nativeAdIds.createCodeId = createCodeNew[1];
                            nativeAdIds.createCodeType = createCodeNew[0];
                            nativeAdIds.changeLanguageId = changeLanguage3[1];
                            nativeAdIds.changeLanguageType = changeLanguage3[0];
                        }
                    } catch (Exception e) {
                    }
                }
                manager.templateConfig = nativeAdIds;

                final BannerAdConfig bannerIds = new BannerAdConfig();
                if (remoteConfig != null) {
                    try {
                        if (!remoteConfig.getString("values_banner_ads").isEmpty()) {
                            final JSONObject jsonObject4 = new JSONObject(remoteConfig.getString("values_banner_ads"));
                            final String[] resultScanBanner = jsonObject4.getString("ID_BANNER_RESULT_SCAN").split(":");
                            final String[] resultCreateBanner = jsonObject4.getString("ID_BANNER_RESULT_CREATE").split(":");
                            final String[] createBarcodeBanner = jsonObject4.getString("ID_BANNER_CREATE_BARCODE").split(":");
                            // Banner ids follow the same index-1 rule; a failure after the first
                            // assignment keeps the ids set so far.
                            bannerIds.resultScanId = resultScanBanner[1];
                            bannerIds.resultCreateId = resultCreateBanner[1];
                            bannerIds.createBarcodeId = createBarcodeBanner[1];
                        }
                    } catch (Exception e) {
                    }
                }
                manager.bannerIds = bannerIds;

                final OpenAdConfig openAdIds = new OpenAdConfig();
                if (remoteConfig != null) {
                    try {
                        if (!remoteConfig.getString("value_open_ads").isEmpty()) {
                            // All three open-ad keys are read before any is stored, so one missing
                            // key leaves all three at their defaults.
                            final JSONObject jsonObject5 = new JSONObject(remoteConfig.getString("value_open_ads"));
                            // Open-ad values are stored whole, not split on colons.
                            final String splash2 = jsonObject5.getString("ID_OPEN_SPLASH_2");
                            final String splash3 = jsonObject5.getString("ID_OPEN_SPLASH_3");
                            final String resumeApp = jsonObject5.getString("ID_OPEN_RESUME_APP");
                            openAdIds.splash2Id = splash2;
                            openAdIds.splash3Id = splash3;
                            openAdIds.resumeAppId = resumeApp;
                        }
                    } catch (Exception e) {
                    }
                }
                manager.openAdIds = openAdIds;

                final LanguageConfig languageConfig = new LanguageConfig();
                if (remoteConfig != null) {
                    try {
                        if (!remoteConfig.getString("language_config").isEmpty()) {
                            // A missing "enable_show_text_done" throws inside the try, leaving the
                            // class default.
                            languageConfig.enableShowTextDone = new JSONObject(remoteConfig.getString("language_config")).getBoolean("enable_show_text_done");
                        }
                    } catch (Exception e) {
                    }
                }
                manager.languageConfig = languageConfig;

                if (remoteConfig != null) {
                    try {
                        if (!remoteConfig.getString("remove_limit_ad_clicks").isEmpty()) {
                            final JSONObject jsonObject6 = new JSONObject(remoteConfig.getString("remove_limit_ad_clicks"));
                            // These replace the click count, window length and ads-off length that
                            // canShowAd uses; they are assigned in order, so a missing later key
                            // keeps the earlier replacements and 100 for the rest.
                            limiter.clickLimit = jsonObject6.getInt("number_click_ads");
                            limiter.timeLimit = jsonObject6.getInt("limit_time_click_ads");
                            limiter.delayLimit = jsonObject6.getInt("time_delay_off_ads");
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public ConfigFetchListener(final ManagerCallback managerCallback) {
        this.configCallback = managerCallback;
    }
}
