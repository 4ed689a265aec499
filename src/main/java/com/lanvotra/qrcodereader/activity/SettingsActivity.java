/*
 * Builds the settings screen: restores each switch from PreferenceHelper, tints labels, titles and
 * icons with the chosen theme color, and attaches separate listener objects to the switches, color
 * swatches and search engine picker. onCreate also uses the scan count and remote config flags to
 * decide whether to request an interstitial and whether to show the gift box, the remove-ads row
 * and the rate row. onBackPressed always returns to MainActivity and clears the task's activities,
 * going through an interstitial first when ads are visible. onClick serves the version label and
 * the policy, language, share and consent rows. In the consent branch each path ends by posting a
 * callback runnable, showing a form or submitting a request task.
 */
package com.lanvotra.qrcodereader.activity;

import app.listener.DismissClickListener;
import app.listener.DialogClickListener;
import app.listener.ResultClickListener;
import app.listener.SettingsAutoCopyListener;
import app.listener.SettingsAutoOpenWebListener;
import app.listener.SettingsAutoSearchListener;
import app.listener.SettingsCallback;
import app.listener.SettingsClickListener;
import app.listener.SettingsNightModeListener;
import app.listener.SettingsSoundListener;
import app.listener.SettingsVibrateListener;
import app.listener.ScanContinuousToggleListener;
import app.listener.ThemeColorClickListener;
import app.ui.ClickHandler;
import app.result.ResultUtils;
import app.result.ScanUtils;
import ads.AdClickLimiter;
import ads.AdsManager;
import ads.ConsentManager;
import ads.InterstitialAdConfig;
import click.CloseClickListener;
import app.prefs.PreferenceHelper;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import c4.t_2;

import c6.d3_2;
import c6.h3_2;

import com.google.android.gms.internal.ads.fe1;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

import g.u_2;

import i7.d1_2;
import i7.e0_2;
import i7.i1_2;
import i7.k_2;
import i7.l_2;

import v6.s_2;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    public SwitchCompat beepSwitch;
    public SwitchCompat vibrateSwitch;
    public SwitchCompat autoCopiedSwitch;
    public SwitchCompat autoOpenWebSwitch;
    public SwitchCompat autoSearchProductSwitch;
    public SwitchCompat nightModeSwitch;
    public SwitchCompat continuousScanSwitch;

    public TextView changeLanguageText;
    public TextView shareAppText;
    public TextView aboutText;
    public TextView consentText;
    public TextView searchEngineText;

    public LinearLayout searchEngineLayout;

    public final CardView[] colorViews = new CardView[6];
    public final TextView[] titleViews = new TextView[4];
    public final TextView[] labelViews = new TextView[8];
    public String[] searchEngineNames;

    public int themeColor;
    public int primaryColorState;
    public ImageView showAdsButton;

    public ConsentManager consentManager;
    public AdsManager adManager;

    public SettingsActivity activity;
    public SettingsActivity context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.setTheme(ResultUtils.getThemeStyle(this));
        super.onCreate(savedInstanceState);

        ResultUtils.getInstance().setLayoutFullscreen(this);
        setContentView(R.layout.activity_settings);

        // A negative stored count is clamped to 0 before the threshold test. For example, a count
        // of 3 against adsConditionsBackSetting 5 skips the request, while 5 against 5 makes it.
        int scanCount = PreferenceHelper.getInstance(this).getInt("num_scan_code");
        if (scanCount < 0) {
            scanCount = 0;
        }

        this.adManager = AdsManager.getInstance(this);
        InterstitialAdConfig config = this.adManager.config;
        if (scanCount >= config.adsConditionsBackSetting) {
            // The interstitial requested here uses the same back-setting type and id that
            // onBackPressed later passes to showInterstitial.
            this.adManager.requestInterstitial(config.backSettingType, config.backSettingId);
        }

        this.activity = this;
        this.context = this;

        // The spacer view is resized to the system status bar height, because the layout is drawn
        // fullscreen behind it.
        findViewById(R.id.statusBar).setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, ScanUtils.getStatusBarHeight(this.activity)));

        // ConsentManager is held in a static instance that is created lazily. The first activity
        // that reaches this point creates and stores it, and later ones reuse it.
        ConsentManager manager = ConsentManager.instance;
        if (manager == null) {
            manager = new ConsentManager(this);
            ConsentManager.instance = manager;
        }

        this.consentManager = manager;
        // The stored index of the selected swatch. It indexes colorViews below, so it must be
        // between 0 and 5.
        this.primaryColorState = PreferenceHelper.getInstance(context).getInt("color_primary_state");
        this.themeColor = ResultUtils.getPrimaryColorRes(context);

        findViewById(R.id.iv_back).setOnClickListener(new CloseClickListener(3, this));

        // If the package lookup fails, version stays empty and the label reads "Version ".
        String version = "";
        try {
            version = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView infoTextView = findViewById(R.id.info);
        infoTextView.setText("Version " + version);
        infoTextView.setOnClickListener(this);

        this.changeLanguageText = findViewById(R.id.change_language);
        this.shareAppText = findViewById(R.id.share_app);
        this.aboutText = findViewById(R.id.about);
        this.consentText = findViewById(R.id.consent);

        // The consent row is made visible only when the status equals 3; otherwise it keeps the
        // visibility set in the layout.
        boolean showConsentOption = this.consentManager.consentInfo.getConsentStatus() == 3;

        if (showConsentOption) {
            this.consentText.setVisibility(View.VISIBLE);
        }

        this.labelViews[0] = findViewById(R.id.lbl_night);
        this.labelViews[1] = findViewById(R.id.lbl_open_web);
        this.labelViews[2] = findViewById(R.id.lbl_search_product);
        this.labelViews[3] = findViewById(R.id.lbl_search);
        this.labelViews[4] = findViewById(R.id.lbl_continuously);
        this.labelViews[5] = findViewById(R.id.lbl_copied);
        this.labelViews[6] = findViewById(R.id.lbl_beep);
        this.labelViews[7] = findViewById(R.id.lbl_vibrate);

        // Every label gets the same tint, so the order of the slots above matters only for finding
        // a label by index.
        for (TextView label : this.labelViews) {
            ResultUtils.tintCompoundDrawables(label, this.themeColor);
        }

        ResultUtils.tintCompoundDrawables(this.shareAppText, this.themeColor);
        ResultUtils.tintCompoundDrawables(this.aboutText, this.themeColor);

        this.beepSwitch = findViewById(R.id.switch_beep);
        this.autoCopiedSwitch = findViewById(R.id.auto_copied);
        this.autoSearchProductSwitch = findViewById(R.id.auto_open_product);
        this.autoOpenWebSwitch = findViewById(R.id.auto_open_web);
        this.continuousScanSwitch = findViewById(R.id.scan_continuously);
        this.vibrateSwitch = findViewById(R.id.switch_vibrate);
        this.nightModeSwitch = findViewById(R.id.switch_night);

        this.searchEngineLayout = findViewById(R.id.btn_select_search_engine);
        this.searchEngineText = findViewById(R.id.lbl_text_state);

        this.colorViews[0] = findViewById(R.id.color1);
        this.colorViews[1] = findViewById(R.id.color2);
        this.colorViews[2] = findViewById(R.id.color3);
        this.colorViews[3] = findViewById(R.id.color4);
        this.colorViews[4] = findViewById(R.id.color5);
        this.colorViews[5] = findViewById(R.id.color6);

        // A check mark is placed on the saved swatch. A stored index outside 0 to 5 throws here.
        markSelectedColor(this.colorViews[this.primaryColorState]);

        this.titleViews[0] = findViewById(R.id.title_1);
        this.titleViews[1] = findViewById(R.id.title_2);
        this.titleViews[2] = findViewById(R.id.title_3);
        this.titleViews[3] = findViewById(R.id.title_4);

        this.searchEngineText.setTextColor(getResources().getColor(this.themeColor));
        for (TextView title : this.titleViews) {
            title.setTextColor(getResources().getColor(this.themeColor));
        }

        this.searchEngineNames = getResources().getStringArray(R.array.arr_search_engine);
        // The stored engine index picks a name from the string array, so it must lie within that
        // array's length.
        this.searchEngineText.setText(this.searchEngineNames[PreferenceHelper.getInstance(this.context).getInt("search_engine")]);

        for (int i = 0; i < this.colorViews.length; i++) {
            // Each swatch listener receives its own position, 0 to 5, the same range used by
            // primaryColorState.
            this.colorViews[i].setOnClickListener(new ThemeColorClickListener(this, i));
        }

        // The initial checked states are set before any change listener is attached, so restoring
        // them triggers no listener.
        this.continuousScanSwitch.setChecked(PreferenceHelper.getInstance(this.context).getBoolean("is_scan_continuously", false));
        this.beepSwitch.setChecked(PreferenceHelper.getInstance(this.context).getBoolean("sound", false));
        this.autoOpenWebSwitch.setChecked(PreferenceHelper.getInstance(this.context).getBoolean("auto_open_web", false));
        this.autoSearchProductSwitch.setChecked(PreferenceHelper.getInstance(this.context).getBoolean("auto_search_product", false));
        this.autoCopiedSwitch.setChecked(PreferenceHelper.getInstance(this.context).getBoolean("auto_copied", false));
        this.vibrateSwitch.setChecked(PreferenceHelper.getInstance(this.context).getBoolean("vibrate", true));
        this.nightModeSwitch.setChecked(PreferenceHelper.getInstance(this.context).getBoolean("is_night_mode", false));

        ImageView adsImageView = findViewById(R.id.show_ads);
        this.showAdsButton = adsImageView;

        AdsManager ads = this.adManager;
        // The gift box needs all three conditions: the native ad config asks for it, ads are
        // visible, and the device has a network connection.
        if (ads.nativeAdConfig.showGiftBox && ads.adsVisible && ScanUtils.isNetworkConnected(this.context)) {
            adsImageView.setVisibility(View.VISIBLE);
            adsImageView.setOnClickListener(new DialogClickListener(1, this));
        }

        AdClickLimiter adClickLimiter = this.adManager.clickLimiter;
        // The flag stays false when there is no limiter or no remote config, or when reading it
        // throws.
        boolean isShowUpgradeVip = false;
        if (adClickLimiter != null) {
            try {
                FirebaseRemoteConfig remoteConfig = adClickLimiter.remoteConfig;
                if (remoteConfig != null) {
                    isShowUpgradeVip = remoteConfig.getBoolean("is_show_upgrade_vip");
                }
            } catch (Exception e2) {
                isShowUpgradeVip = false;
            }
        }

        // The remove-ads row needs both the remote flag and the "ads_visibility" preference, which
        // defaults to true.
        if (isShowUpgradeVip && PreferenceHelper.getInstance(this.context).getBoolean("ads_visibility", true)) {
            ConstraintLayout removeAdsLayout = findViewById(R.id.lbl_remove_ads);
            TextView removeAdsButton = findViewById(R.id.remove_ads);
            removeAdsLayout.setVisibility(View.VISIBLE);
            removeAdsButton.setOnClickListener(new SettingsClickListener(this, removeAdsLayout, 0));
        }

        AdClickLimiter rateClickLimiter = this.adManager.clickLimiter;
        // The same guarded read as above, here for the rate row flag.
        boolean isShowRateSetting = false;
        if (rateClickLimiter != null) {
            try {
                FirebaseRemoteConfig remoteConfig = rateClickLimiter.remoteConfig;
                if (remoteConfig != null) {
                    isShowRateSetting = remoteConfig.getBoolean("is_show_rate_setting");
                }
            } catch (Exception e) {
                isShowRateSetting = false;
            }
        }

        if (isShowRateSetting) {
            TextView rateUsButton = findViewById(R.id.rate_us);
            LinearLayout rateUsDivider = findViewById(R.id.line_bottom_rate);
            // The rate button and its divider are shown together, so neither appears without the
            // other.
            rateUsButton.setVisibility(View.VISIBLE);
            rateUsDivider.setVisibility(View.VISIBLE);
            rateUsButton.setOnClickListener(new ResultClickListener(2, this));
        }

        this.nightModeSwitch.setOnCheckedChangeListener(new SettingsNightModeListener(this));
        this.beepSwitch.setOnCheckedChangeListener(new SettingsSoundListener(this));
        this.vibrateSwitch.setOnCheckedChangeListener(new SettingsVibrateListener(this));
        this.autoCopiedSwitch.setOnCheckedChangeListener(new SettingsAutoCopyListener(this));
        this.autoOpenWebSwitch.setOnCheckedChangeListener(new SettingsAutoOpenWebListener(this));
        this.autoSearchProductSwitch.setOnCheckedChangeListener(new SettingsAutoSearchListener(this));
        this.continuousScanSwitch.setOnCheckedChangeListener(new ScanContinuousToggleListener(this));
        // Tapping the search engine row is handled by ClickHandler with code 4 rather than by
        // onClick.
        this.searchEngineLayout.setOnClickListener(new ClickHandler(4, this));

        // These four rows are routed to onClick below. The version label was registered earlier.
        this.changeLanguageText.setOnClickListener(this);
        this.shareAppText.setOnClickListener(this);
        this.aboutText.setOnClickListener(this);
        this.consentText.setOnClickListener(this);
    }

    @Override
    public final void onBackPressed() {
        // Both branches start MainActivity and call finishAffinity. When ads are visible,
        // navigation waits until onAdClose runs, so closing the ad is what leaves this screen.
        if (PreferenceHelper.getInstance(this.context).getBoolean("ads_visibility", true)) {
            AdsManager ads = this.adManager;
            InterstitialAdConfig config = ads.config;
            ads.showInterstitial(this, config.backSettingId, config.backSettingType, new AdsManager.OnAdCloseListener() {
                @Override
                public final void onAdClose() {
                    SettingsActivity activity = SettingsActivity.this;
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finishAffinity();
                }
            });
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        }
    }

    /**
     * Each call adds a new centered check image as a child of the given card. Nothing here removes
     * a mark added earlier.
     */
    public final void markSelectedColor(CardView selectedColor) {
        ImageView checkMark = new ImageView(this.context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        checkMark.setLayoutParams(lp);
        checkMark.setImageResource(R.drawable.ic_check);
        selectedColor.addView(checkMark);
    }

    /**
     * Shows a title-less dialog with a transparent window background, sized to the screen width
     * minus a margin, with the text of resId and a Close button tinted with the theme color.
     */
    public static void showGuideDialog(SettingsActivity activity, int resId) {
        Dialog dialog = new Dialog(activity.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View contentView = LayoutInflater.from(activity.context).inflate(R.layout.dialog_guide_feature, null);

        float dimen = activity.getResources().getDimension(R.dimen.dimen_30);
        // For example, a 1080 px screen and a 90 px dimen give a content width of 990 px.
        int displayWidth = ScanUtils.getScreenWidth(activity.activity) - (int) dimen;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(displayWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(contentView, params);

        TextView contentText = contentView.findViewById(R.id.lbl_content);
        contentText.setText(resId);

        Button close = contentView.findViewById(R.id.lbt_close);
        close.setTextColor(activity.getResources().getColor(activity.themeColor));
        close.setOnClickListener(new DismissClickListener(dialog));

        // Back presses and outside touches do not close the dialog, so the Close button is the
        // only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.info) {
            // Tapping the version label opens the app's store listing.
            ScanUtils.openPlayStoreListing(this.activity);
        } else if (id == R.id.about) {
            try {
                // The policy link opens in an external viewer. Any failure, such as no app able to
                // handle the link, is caught and printed.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.link_policy))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.change_language) {
            AdsManager adManager = this.adManager;
            // A native ad is requested for slot 4 before the language screen opens.
            String adID = adManager.templateConfig.changeLanguageId;
            int nativeSlot = 4;
            // The null third argument is passed as-is to loadNativeAd.
            adManager.loadNativeAd(nativeSlot, adID, null);

            // The language screen starts at once, without waiting for the native ad load to
            // finish.
            Intent intent = new Intent(getApplicationContext(), ChangeLanguageActivity.class);
            startActivity(intent);
        } else if (id == R.id.share_app) {
            // Sets the manager's openAdPending flag before the share sheet opens.
            this.adManager.openAdPending = true;
            // The share text is the localized title, followed by a store URL built from this
            // package name.
            String shareText = getResources().getString(R.string.content_title_share_app) +
                    " https://play.google.com/store/apps/details?id=" +
                    this.activity.getPackageName();
            ScanUtils.shareText(this.activity, shareText);
        } else if (id == R.id.consent) {
            // Show the privacy options form, retrying the consent info request when needed
            SettingsCallback callback = new SettingsCallback();

            // Both objects come from the same i7.a.a(this) result. The form provider is used only
            // on the branch that shows a stored form.
            l_2 formProvider = i7.a.a(this).c();
            e0_2.a();
            d1_2 consentInformation = i7.a.a(this).b();

            // Every path below either posts exactly one runnable to e0_2.a at the end, or returns
            // early after submitting a task or logging.
            Handler handler;
            Runnable runnable;
            // With no consent information, the s_2 runnable with code 7 is queued for the final
            // post.
            if (consentInformation == null) {
                handler = e0_2.a;
                runnable = new s_2(7, callback);
            } else {
                // When this holds, d3_2 is posted first. Then either a request task is submitted
                // or a warning is logged. Both return without reaching the final post.
                if (consentInformation.c.c.get() == null && consentInformation.getConsentStatus() != 2) {
                    // This post happens before the retry decision, so the callback receives d3_2
                    // whether or not a retry follows.
                    e0_2.a.post(new d3_2(2, callback));
                    boolean retryPending;
                    // Flag f is read while holding the lock on consentInformation.d.
                    synchronized (consentInformation.d) {
                        retryPending = consentInformation.f;
                    }
                    // A retry runs only when f is set and d() is false. b(true) is called before
                    // the request task is built and then executed on requester.c.
                    if (retryPending && !consentInformation.d()) {
                        consentInformation.b(true);
                        ConsentRequestParameters requestParams = consentInformation.h;
                        u_2 onSuccess = new u_2(consentInformation);
                        fe1 onFailure = new fe1(15, consentInformation);
                        i1_2 requester = consentInformation.b;
                        m6.b_2 requestTask = new m6.b_2(requester, this, requestParams, onSuccess, onFailure, 1);
                        requester.c.execute(requestTask);
                        return;
                    }
                    // The warning logs c() and d(), the two values that decided against the retry.
                    Log.w("UserMessagingPlatform",
                            "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.c()
                            + ", retryRequestIsInProgress=" + consentInformation.d());
                    return;
                }
                // When the status is 2, the k_2 runnable with code 0 is queued.
                if (consentInformation.getConsentStatus() == 2) {
                    handler = e0_2.a;
                    runnable = new k_2(0, callback);
                } else {
                    // If a form is stored, it is shown with the callback, t_2 with code 3 is
                    // executed on formProvider.b, and the method returns without the final post.
                    // Otherwise h3_2 with code 10 is queued.
                    ConsentForm form = (ConsentForm) formProvider.d.get();
                    if (form != null) {
                        form.show(this, callback);
                        t_2 releaseTask = new t_2(3, formProvider);
                        formProvider.b.execute(releaseTask);
                        return;
                    }
                    handler = e0_2.a;
                    runnable = new h3_2(10, callback);
                }
            }
            // The single shared post for the three fall-through cases: no consent information,
            // status 2, or no stored form.
            handler.post(runnable);
        }
    }
}
