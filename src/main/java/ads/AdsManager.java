/*
 * Keeps all ad state for the app in one shared instance: eleven interstitial slots, five native ad
 * slots, flags, timers and the ad unit configs. requestInterstitial and loadScanAd fill
 * interstitial slots through loadInterstitial, while showInterstitial and tryShowInterstitial use
 * them under a per-session cap and a minimum interval. InterstitialAdListener frees a slot once
 * its ad closes. loadNativeAd fills nativeAds through NativeAdLoadedListener and NativeAdListener,
 * showNativeAd inflates a layout for a slot, and releaseNativeAd destroys it. Each entry point
 * first checks adsVisible, premiumUser, adsReady, the ad id "nothing" or clickLimiter.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c6.a3_2;
import c6.g0_2;
import c6.r3_2;
import c6.z2_2;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.uz;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.QRScannerApplication;

import java.util.ArrayList;
import java.util.Calendar;

import app.result.AdsConfigLoader;
import app.result.LoadingDialogCallback;

import app.prefs.PreferenceHelper;

public final class AdsManager {
    /**
     * Interstitials shown in the current session, compared with config.numInterInSession.
     * showInterstitial resets it to zero once config.totalTimeInSession has passed.
     */
    public static int interstitialShows = 0;

    /**
     * Set by getInstance. InterstitialAdListener and OpenAdCallback code paths test it for null
     * before touching slot state.
     */
    public static AdsManager instance = null;
    /**
     * Must be true before requestInterstitial, loadBannerAd, loadNativeAd or showNativeAd will
     * load or show anything.
     */
    public boolean adsReady = false;
    /**
     * Read once from the "ads_visibility" preference, with a default of true. When it is false,
     * the slot lists and nativeAds are never created and stay null.
     */
    public final Boolean adsVisible;
    /**
     * When null, loadBannerAd and showNativeAd return at once and showInterstitial calls its
     * listener without showing an ad.
     */
    public AdClickLimiter clickLimiter;
    /**
     * Marks slots whose ad arrived through onAdLoaded. InterstitialAdListener frees a slot only
     * when this is true.
     */
    public ArrayList<Boolean> interstitialLoaded;
    /**
     * Set before a request is sent, so a second requestInterstitial for the same slot is skipped
     * while the first is in flight.
     */
    public ArrayList<Boolean> interstitialLoading;
    public final Context context;
    public boolean premiumUser = false;
    public InterstitialAdConfig config = new InterstitialAdConfig();
    public NativeAdConfig nativeAdConfig = new NativeAdConfig();
    public NewNativeAdConfig templateConfig = new NewNativeAdConfig();
    public BannerAdConfig bannerIds = new BannerAdConfig();
    public LanguageConfig languageConfig = new LanguageConfig();
    public OpenAdConfig openAdIds = new OpenAdConfig();
    /**
     * One entry per slot, 0 to 10, null when the slot is empty. A non-null entry blocks a new
     * request for that slot.
     */
    public ArrayList<InterstitialAd> interstitials;
    /**
     * Slots 0 to 4. The layout used for each slot index is chosen in showNativeAd.
     */
    public NativeAd[] nativeAds;
    /**
     * Replaced on every loadNativeAd call, so it holds only the latest loader.
     */
    public AdLoader adLoader;
    /**
     * Set by NativeAdListener when slot 4 loads and cleared by releaseNativeAd. Slot 2 pairs with
     * topNativeShown and slot 3 with sideNativeShown.
     */
    public boolean exitNativeShown = false;
    public boolean topNativeShown = false;
    public boolean sideNativeShown = false;
    public boolean fullscreenShowing = false;
    /**
     * Epoch milliseconds of the last interstitial or open ad dismissal. Its starting value of 0
     * makes the first interval check in showInterstitial pass.
     */
    public long lastShownTime = 0L;
    /**
     * One flag shared by all slots. After any slot uses its retry, later failures on any slot only
     * set pendingLoad until a show resets the flag.
     */
    public boolean interstitialRetried = false;
    public boolean loadedOnce = false;
    /**
     * Set when a request is refused by the gates or a load fails after its retry.
     */
    public boolean pendingLoad = false;
    /**
     * The open ad fields below are written by OpenAdCallback as that ad shows, fails or is
     * dismissed.
     */
    public AppOpenAd currentOpenAd = null;
    public int openAdLoadTime = 0;

    public boolean openAdRequested = false;
    public boolean openAdShowing = false;
    public boolean openAdPending = false;

    /**
     * Creates the shared AdsConfigLoader on first use, then sizes every per-slot list to 11
     * entries with null or false. This sizing happens only when ads are visible.
     */
    public AdsManager(Context context) {
        if (AdsConfigLoader.instance == null) {
            AdsConfigLoader adsConfigLoader = new AdsConfigLoader(context);
            AdsConfigLoader.instance = adsConfigLoader;
        }
        this.context = context;
        this.adsVisible = PreferenceHelper.getInstance(context).getBoolean("ads_visibility", true);
        if (this.adsVisible) {
            this.interstitials = new ArrayList<>();
            for (int i = 0; i < 11; ++i) {
                this.interstitials.add(null);
            }
            this.interstitialLoaded = new ArrayList<>();
            for (int i = 0; i < 11; ++i) {
                this.interstitialLoaded.add(false);
            }
            this.interstitialLoading = new ArrayList<>();
            for (int i = 0; i < 11; ++i) {
                this.interstitialLoading.add(false);
            }
            this.nativeAds = new NativeAd[5];
        }
    }

    /**
     * The context from the first call is kept. Contexts passed on later calls are ignored.
     */
    public static AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager(context);
        }
        return instance;
    }

    /**
     * A slot index outside 0 to 10 throws from the list lookup. Example: if slot 3 already holds
     * an ad or is loading, the call returns without sending a request.
     */
    public final void requestInterstitial(int slot, String adId) {
        if (!this.adsVisible || this.premiumUser || !this.adsReady || adId.equalsIgnoreCase("nothing")) {
            this.pendingLoad = true;
            return;
        }
        if (this.interstitialLoading.get(slot) || this.interstitials.get(slot) != null) return;
        this.loadInterstitial(slot, adId);
    }

    public final void loadInterstitial(final int index, final String adId) {
        // Marked before the asynchronous load, so the loading state is visible before either
        // callback runs.
        this.interstitialLoading.set(index, true);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AdsManagerLog", loadAdError.toString());
                AdsManager.this.interstitialLoading.set(index, false);
                AdsManager.this.interstitials.set(index, null);
                // Retry once, then leave the slot for a later request
                if (!AdsManager.this.interstitialRetried) {
                    // The retry reuses the same slot and ad id. The second failure ends in
                    // pendingLoad instead of another retry.
                    AdsManager.this.interstitialRetried = true;
                    AdsManager.this.loadInterstitial(index, adId);
                } else {
                    AdsManager.this.pendingLoad = true;
                }
            }

            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                Log.d("AdsManagerLog", "load inters success");
                AdsManager.this.interstitialLoading.set(index, false);
                AdsManager.this.interstitials.set(index, interstitialAd);
                // Leaves the ad in the slot until InterstitialAdListener clears it on dismissal or
                // a failed show.
                AdsManager.this.interstitialLoaded.set(index, true);
            }
        };
        InterstitialAd.load(context, adId, adRequest, loadCallback);
    }

    /**
     * The "num_scan_code" count picks the ad when no fixed back-scan id is set. A count of 1 uses
     * the first-scan ad, and 5, 7, 9 and so on use the 579 ad. Counts 2, 3, 4, 6 and 8 load
     * nothing.
     */
    public final void loadScanAd() {
        int scanTimes = PreferenceHelper.getInstance(context).getInt("num_scan_code");
        if (config.backScanResultId.equalsIgnoreCase("nothing")) {
            if (scanTimes == 1) {
                requestInterstitial(config.backScanResultFirstType, config.backScanResultFirstId);
            } else if (scanTimes > 4 && scanTimes % 2 != 0) {
                requestInterstitial(config.backResult579Type, config.backResult579Id);
            }
        } else {
            requestInterstitial(config.backScanResultType, config.backScanResultId);
        }
    }

    public final void loadBannerAd(LinearLayout layout, String adId) {
        if (clickLimiter == null) {
            return;
        }
        if (layout != null) {
            // The layout is cleared even when the gates below fail, so a blocked banner leaves it
            // empty.
            layout.removeAllViews();
            if (clickLimiter.canShowAd() && this.adsVisible && !this.premiumUser && this.adsReady
                    && !adId.equalsIgnoreCase("nothing")) {
                View divider = new View(context);
                // The divider is one pixel high.
                divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                divider.setBackgroundColor(context.getResources().getColor(R.color.grey));
                TextView label = new TextView(context);
                label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                AdRequest adRequest = new AdRequest.Builder().build();
                AdView adView = new AdView(context);
                // Fixed 300 by 250 size. The layout, divider, label and view go to
                // AdBannerListener once the request is sent.
                adView.setAdSize(new AdSize(300, 250));
                adView.setAdUnitId(adId);
                adView.loadAd(adRequest);
                adView.setAdListener(new AdBannerListener(this, layout, divider, label, adView));
            }
        }
    }

    /**
     * The listener is called right away whenever nothing is shown. When an ad is shown,
     * InterstitialAdListener calls it instead after the ad closes.
     */
    public final void showInterstitial(final androidx.appcompat.app.AppCompatActivity activity, String adId, final int index,
            final OnAdCloseListener listener) {
        long secondsSinceLastShow;
        long now = Calendar.getInstance().getTime().getTime();
        // Seconds since the session start stored in QRScannerApplication.firstLaunchTime.
        long timeElapsed = (now - QRScannerApplication.firstLaunchTime) / 1000L;
        // Cap the number of interstitials per session; a new session starts once the session time has passed
        if (timeElapsed >= config.totalTimeInSession || interstitialShows >= config.numInterInSession) {
            // Example with totalTimeInSession 600 and numInterInSession 3: after 3 shows at 300 s,
            // the call ends here. At 650 s the count resets, a new session starts now, and the
            // checks below still apply.
            if (timeElapsed < config.totalTimeInSession) {
                listener.onAdClose();
                return;
            } else {
                interstitialShows = 0;
                QRScannerApplication.firstLaunchTime = now;
            }
        }

        if (!this.adsVisible || adId.equalsIgnoreCase("nothing")) {
            listener.onAdClose();
            return;
        }
        final ArrayList<InterstitialAd> interHolder = this.interstitials;

        // With no click limiter nothing is shown and the listener is called at once.
        if (clickLimiter != null) {
            try {
                if (clickLimiter.canShowAd()) {
                    boolean readyToShow;
                    try {
                        // Because lastShownTime starts at 0, the first show always meets the
                        // interval.
                        long msSinceLastShow = Calendar.getInstance().getTime().getTime() - lastShownTime;
                        secondsSinceLastShow = msSinceLastShow / 1000L;
                        // Example with interstitialInterval 30: an ad closed 25 s ago gives 25 <
                        // 30, so nothing is shown and the listener runs.
                        readyToShow = secondsSinceLastShow >= config.interstitialInterval && interHolder.get(index) != null;
                    } catch (Exception e) {
                        // An index outside the slot list lands here and is treated as not ready.
                        readyToShow = false;
                    }

                    if (readyToShow) {
                        // Clears the shared retry flag, so the next load failure on any slot may
                        // retry once.
                        interstitialRetried = false;
                        interHolder.get(index).setFullScreenContentCallback(new InterstitialAdListener(this, index, listener));
                        interHolder.get(index).show(activity);
                        // Counted when show is called, before the full-screen content actually
                        // appears.
                        interstitialShows++;
                        return;
                    }
                }
                listener.onAdClose();
            } catch (Exception e) {
                listener.onAdClose();
            }
        } else {
            listener.onAdClose();
        }
    }

    /**
     * Sends one native request whose ad lands in nativeAds[index]. The callback may be null, in
     * which case load events only update the slot flags.
     */
    public final void loadNativeAd(final int index, String adId, LoadingDialogCallback nativeCallback) {
        if (!this.adsVisible || this.premiumUser || !this.adsReady || adId.equalsIgnoreCase("nothing")) {
            return;
        }
        Context adContext = context;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(adContext, "context cannot be null");
        c6.n_2 adClient = c6.p_2.f.b;
        tw adapterCreator = new tw();
        g0_2 loaderBuilder = (g0_2) new c6.j_2(adClient, adContext, adId, adapterCreator).d(adContext, false);
        // Stores the loaded ad in the slot, destroying any ad already there.
        NativeAdLoadedListener resultListener = new NativeAdLoadedListener(this, index);
        try {
            // keeps the RemoteException handler valid for the binder call
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.y2(new uz(resultListener));
        } catch (RemoteException e) {
            a60.h("Failed to add google native ad listener", e);
        }
        // Handles clicks, load failure and the shown flags for this slot index.
        NativeAdListener listener = new NativeAdListener(this, index, nativeCallback);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.A0(new r3_2(listener));
        } catch (RemoteException e) {
            a60.h("Failed to set AdListener.", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new AdLoader(adContext, loaderBuilder.k());
        } catch (RemoteException e) {
            a60.e("Failed to build AdLoader.", e);
            // If building fails, an AdLoader is still created so that loadAd below has a loader to
            // call.
            adLoader = new AdLoader(adContext, new z2_2(new a3_2()));
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adLoader.loadAd(adRequest);

    }

    /**
     * Returns false only when no fixed back-scan id is set and the scan count picks no ad. In that
     * case the listener is not called and the caller must continue by itself. Every true path
     * hands the listener to showInterstitial.
     */
    public final boolean tryShowInterstitial(androidx.appcompat.app.AppCompatActivity activity, OnAdCloseListener listener) {
        int scanTimes = PreferenceHelper.getInstance(context).getInt("num_scan_code");
        boolean noResultAd = config.backScanResultId.equalsIgnoreCase("nothing");
        if (noResultAd) {
            if (scanTimes == 1) {
                showInterstitial(activity, config.backScanResultFirstId, config.backScanResultFirstType, listener);
            } else if (scanTimes > 4 && scanTimes % 2 != 0) {
                showInterstitial(activity, config.backResult579Id, config.backResult579Type, listener);
            } else return false;

            return true;
        } else {
            int backResultType = config.backScanResultType;
            String backResultAdId = config.backScanResultId;
            showInterstitial(activity, backResultAdId, backResultType, listener);
            return true;
        }
    }

    /**
     * The index must be 0 to 4. Slot 1 uses the gift box card, slots 2 and 3 use the small top
     * template, slot 4 follows templateConfig.changeLanguageType, and any other index uses the
     * exit app layout.
     */
    public final void showNativeAd(Context context, LinearLayout layout, int index) {
        if (clickLimiter == null) {
            return;
        }
        if (layout != null) {
            NativeAd[] ads = this.nativeAds;
            // Returns before clearing the layout, so existing views stay when the slot is empty
            // (nativeAds is null when ads are off).
            if (ads == null || ads[index] == null) {
                return;
            }
            // Past this point the layout is cleared, so if the gates below fail it ends up empty.
            layout.removeAllViews();
            if (clickLimiter.canShowAd() && this.adsVisible && !this.premiumUser && this.adsReady) {
                ViewGroup group;
                if (index == 1) {
                    group = (CardView) LayoutInflater.from(context).inflate(R.layout.layout_native_gift_box, null);
                    new UnifiedNativeAdViewHolder(group).bind(ads[index]);
                } else if (index == 2 || index == 3) {
                    LinearLayout templateLayout = (LinearLayout) LayoutInflater.from(context)
                            .inflate(R.layout.gnt_small_cta_top_template_view, null);
                    group = templateLayout;
                    new SmallNativeAdViewHolder(templateLayout).bind(ads[index]);
                } else if (index == 4) {
                    // "medium" gives the medium template, "small_long" the long small one, and any
                    // other value the small template with a right-side action.
                    String templateType = templateConfig.changeLanguageType;
                    if (templateType.equals("medium")) {
                        group = (LinearLayout) LayoutInflater.from(context)
                                .inflate(R.layout.gnt_medium_template_view, null);
                        new UnifiedNativeAdViewHolder(group).bind(ads[index]);
                    } else {
                        boolean smallLong = templateType.equals("small_long");
                        LayoutInflater inflater = LayoutInflater.from(context);
                        LinearLayout templateLayout;
                        if (!smallLong) {
                            templateLayout = (LinearLayout) inflater.inflate(R.layout.gnt_small_cta_right_template_view,
                                    null);
                        } else {
                            templateLayout = (LinearLayout) inflater.inflate(R.layout.gnt_small_long_template_view,
                                    null);
                        }
                        group = templateLayout;
                        new SmallNativeAdViewHolder(templateLayout).bind(ads[index]);
                    }
                } else {
                    group = (LinearLayout) LayoutInflater.from(context)
                            .inflate(R.layout.layout_native_exit_app, null);
                    new UnifiedNativeAdViewHolder(group).bind(ads[index]);
                }
                layout.addView(group);
            }
        }
    }

    /**
     * Clears the shown flag for slots 2, 3 and 4, then destroys and empties the slot so a later
     * load starts fresh.
     */
    public final void releaseNativeAd(int index) {
        if (index == 2) this.topNativeShown = false;
        if (index == 3) this.sideNativeShown = false;
        if (index == 4) this.exitNativeShown = false;
        // nativeAds is null when ads are off.
        if (this.nativeAds != null && this.nativeAds[index] != null) {
            this.nativeAds[index].destroy();
            this.nativeAds[index] = null;
        }
    }

    /**
     * Has no methods. ManagerCallback stores one of these.
     */
    public interface AdsListener {
    }

    /**
     * Has no methods. NativeAdListener casts its value to LoadingDialogCallback before use.
     */
    public interface NativeCallback {
    }

    /**
     * Lets the caller go on after an interstitial, whether or not one was shown.
     */
    public interface OnAdCloseListener {
        void onAdClose();
    }
}
