/*
 * Shows the details of one scanned code and returns any favorite or note changes to the caller.
 * onCreate reads a ScanResult from the intent extras and builds ResultData from it. It then fills
 * the content, format or country line, note title, favorite star and search label, and gives each
 * button a listener that receives this activity. A BannerTimer polls AdsManager for 30 seconds and
 * places a native or banner ad once one is loaded. Back navigation may first show a rate dialog or
 * interstitial, then finishWithResult hands dataObject, favoriteFlag and noteValue back, while
 * onDestroy cancels the timer and any pending label hide.
 */
package com.lanvotra.qrcodereader.activity;

import ads.AdsManager;

import click.CloseClickListener;
import action.SearchClickListener;

import app.listener.BarcodeActionClickListener;
import app.listener.BarcodeClickListener;
import app.listener.DialogClickListener;
import app.listener.CopyNoteDrawerClickListener;
import app.listener.NavClickListener;
import app.listener.ResultClickListener;

import app.prefs.PreferenceHelper;

import tasks.BackAdCallback;

import app.ui.ClickHandler;

import app.result.ResultData;
import app.result.ResultUtils;
import app.result.ScanResult;
import app.result.ScanUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvotra.qrcodereader.R;

import java.util.Locale;

public class BarcodeResultActivity extends AppCompatActivity {
    public AdsManager adManager;
    public ImageButton amazonButton;
    public FrameLayout copyButtonLayout;
    public CountDownTimer countDownTimer;
    public TextView contentText;
    public ScanResult dataObject;
    public TextView descText;
    public ImageButton ebayButton;
    public ImageView editImage;
    public ImageView favoriteImage;
    /**
     * Main-looper handler, made on the first copy on API R and later; onDestroy removes any hide
     * still pending on it.
     */
    public Handler handler;
    /**
     * Made once on the first copy and then reused, so it keeps the label found at that time; a
     * missing label gives a task that does nothing.
     */
    public HideToastTask hideToastTask;
    public int themeColor;
    public TextView googleText;
    public ResultData result;
    public FrameLayout shareButtonLayout;
    /**
     * Set to this in onCreate and used as the context for ScanUtils calls.
     */
    public BarcodeResultActivity self;
    public TextView titleText;
    public String displayText = null;
    public String formatId = null;
    /**
     * Stays -1 unless a result was built; the values 3 and 5 choose how the description line is
     * filled in onCreate.
     */
    public int resultType = -1;
    /**
     * Copied from dataObject in onCreate and returned to the caller as newNoteValue.
     */
    public String noteValue;
    /**
     * Read from the "key" extra, which gives -1 when it is missing, and stays 0 when there are no
     * extras. A value of 1 enables the rate dialog and interstitial on back, and 2 switches the
     * toolbar title to the history label.
     */
    public int launchSource = 0;
    /**
     * 1 for favorite, otherwise 0; set from dataObject.favorite and returned as newFavorite.
     */
    public int favoriteFlag;

    // Polls until an ad is ready, then shows it in the banner slot.
    final class BannerTimer extends CountDownTimer {

        /**
         * Slot that receives whichever ad, native or banner, is ready first.
         */
        final LinearLayout banner;

        BannerTimer(long millisInFuture, long countDownInterval, LinearLayout banner) {
            super(millisInFuture, countDownInterval);
            this.banner = banner;
        }

        /**
         * Runs every 100 ms and does nothing until adManager.loadedOnce is set. With the native
         * template the ad also waits for topNativeShown, while the banner template loads at once.
         * If neither happens within the timer's 30 s, onFinish does nothing and the slot stays
         * empty.
         */
        @Override
        public final void onTick(long millisUntilFinished) {
            BarcodeResultActivity barcodeResultActivity = BarcodeResultActivity.this;
            AdsManager adsManager = barcodeResultActivity.adManager;
            if (adsManager.loadedOnce) {
                boolean nativeTemplate = adsManager.templateConfig.resultScanType.equals("native");
                if (nativeTemplate) {
                    if (barcodeResultActivity.adManager.topNativeShown) {
                        // Cancelling before showing stops later ticks from inserting the ad a
                        // second time. Slot 2 matches releaseNativeAd(2) in onDestroy.
                        barcodeResultActivity.countDownTimer.cancel();
                        barcodeResultActivity.adManager.showNativeAd(barcodeResultActivity.getApplicationContext(), banner, 2);
                    }
                } else {
                    // Cancelled first so the banner is requested only once.
                    barcodeResultActivity.countDownTimer.cancel();
                    adsManager.loadBannerAd(banner, adsManager.bannerIds.resultScanId);
                }
            }
        }

        @Override
        public final void onFinish() {
        }
    }

    /**
     * Copies the text and confirms it. Below API R a ScanUtils toast is used. From API R on, the
     * lbl_center_toast label in the layout shows the copied string with the text in parentheses,
     * and HideToastTask hides it 2 s later on the main looper.
     */
    public final void copyToClipboard(String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ScanUtils.copyToClipboard(this.self, text);
            ScanUtils.showCopiedToast(this.self, getString(R.string.copied), text);
            return;
        }
        TextView copiedLabel = (TextView) findViewById(R.id.lbl_center_toast);
        if (copiedLabel != null) {
            copiedLabel.setVisibility(View.VISIBLE);
            copiedLabel.setText(getString(R.string.copied) + "\n(" + text + ")");
        }
        ScanUtils.copyToClipboard(this.self, text);
        // Created lazily, so an activity that never copies holds no handler.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        if (this.hideToastTask == null) {
            this.hideToastTask = new HideToastTask(copiedLabel);
        }
        // An earlier pending hide is removed, so each copy shows its label for the full 2 s.
        this.handler.removeCallbacks(this.hideToastTask);
        this.handler.postDelayed(this.hideToastTask, 2000L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it.
        setTheme(ResultUtils.getThemeStyle(this));
        super.onCreate(bundle);
        ResultUtils.getInstance();
        ResultUtils.setLayoutFullscreen(this);
        this.self = this;
        setContentView(R.layout.activity_scan_result_barcode);
        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.mBanner);
        this.adManager = AdsManager.getInstance(this);
        this.adManager.loadScanAd();
        // 30000 ms at 100 ms intervals gives up to 300 polls for a loaded ad.
        this.countDownTimer = new BannerTimer(30000L, 100L, bannerLayout);
        this.countDownTimer.start();
        Bundle extras = getIntent().getExtras();
        boolean autoCopy = false;
        if (extras != null) {
            try {
                // The inner try keeps dataObject and launchSource when building the result fails;
                // result then stays null and the display block further down is skipped.
                this.dataObject = (ScanResult) extras.getParcelable("dataObject");
                this.launchSource = extras.getInt("key", -1);
                // Auto-copy needs an "isCopied" extra of true here and the "auto_copied"
                // preference further down.
                autoCopy = extras.containsKey("isCopied") ? extras.getBoolean("isCopied", false) : false;
                try {
                    ScanResult scanResult = this.dataObject;
                    this.result = ScanUtils.createResultLayout(this.self, scanResult.value, scanResult.rawValue, scanResult.typeValue);
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }
        }
        // Any exception while building the copy text only skips the auto-copy.
        try {
            // Multi-part content is stored joined by "<,;>".
            String text = "";
            // Blank parts are dropped. "a<,;> <,;>c" gives "a\nc", and "<,;>b" gives "b".
            String[] parts = this.dataObject.value.split("<,;>");
            for (int i = 0; i < parts.length; i++) {
                if (!ScanUtils.isBlank(parts[i])) {
                    if (text.length() > 0) {
                        text = text + '\n';
                    }
                    text = text + parts[i];
                }
            }
            if (autoCopy && PreferenceHelper.getInstance(this).getBoolean("auto_copied", false)) {
                copyToClipboard(text);
            }
        } catch (Exception ignored) {
        }
        // The layout is fullscreen, so this spacer is sized to the system status bar height to
        // keep the content below it.
        findViewById(R.id.statusBar).setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, ScanUtils.getStatusBarHeight(this)));
        ((LinearLayout) findViewById(R.id.mBanner)).setPadding(0, ScanUtils.dpToPx(getApplicationContext(), 5), 0, 0);
        this.editImage = (ImageView) findViewById(R.id.img_edit);
        this.contentText = (TextView) findViewById(R.id.lbl_content_barcode);
        this.descText = (TextView) findViewById(R.id.lbl_barcode_desc);
        this.googleText = (TextView) findViewById(R.id.lbl_search_on_google);
        this.amazonButton = (ImageButton) findViewById(R.id.lbl_search_on_amazon);
        this.ebayButton = (ImageButton) findViewById(R.id.lbl_search_on_ebay);
        this.titleText = (TextView) findViewById(R.id.lbl_title_barcode);
        this.copyButtonLayout = (FrameLayout) findViewById(R.id.copy_result_btn);
        this.shareButtonLayout = (FrameLayout) findViewById(R.id.share_result_btn);
        this.themeColor = ScanUtils.getAccentColor(this);
        this.titleText.setTextColor(this.themeColor);
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        TextView toolbarTitle = (TextView) findViewById(R.id.tv_title);
        backButton.setOnClickListener(new ClickHandler(2, this));
        String[] searchEngines = getResources().getStringArray(R.array.arr_search_engine);
        String searchLabel;
        // Stored values 1 to 8 select that index of arr_search_engine, and any other value,
        // including 0, uses index 0. For example, 3 formats searchEngines[3] into the
        // search_on_google string.
        switch (PreferenceHelper.getInstance(this).getInt("search_engine")) {
            case 1:
                searchLabel = String.format(getString(R.string.search_on_google), searchEngines[1]);
                break;
            case 2:
                searchLabel = String.format(getString(R.string.search_on_google), searchEngines[2]);
                break;
            case 3:
                searchLabel = String.format(getString(R.string.search_on_google), searchEngines[3]);
                break;
            case 4:
                searchLabel = String.format(getString(R.string.search_on_google), searchEngines[4]);
                break;
            case 5:
                searchLabel = String.format(getString(R.string.search_on_google), searchEngines[5]);
                break;
            case 6:
                searchLabel = String.format(getString(R.string.search_on_google), searchEngines[6]);
                break;
            case 7:
                searchLabel = String.format(getString(R.string.search_on_google), searchEngines[7]);
                break;
            case 8:
                searchLabel = String.format(getString(R.string.search_on_google), searchEngines[8]);
                break;
            default:
                searchLabel = String.format(getString(R.string.search_on_google), searchEngines[0]);
                break;
        }
        this.noteValue = this.dataObject.noteValue;
        ImageView showCodeImage = (ImageView) findViewById(R.id.show_code);
        this.favoriteImage = (ImageView) findViewById(R.id.check_favorite);
        // Any favorite value other than 1 is treated as 0.
        if (this.dataObject.favorite == 1) {
            this.favoriteFlag = 1;
        } else {
            this.favoriteFlag = 0;
        }
        favoriteImage.setImageResource(this.favoriteFlag == 1 ? R.drawable.ic_star_ck : R.drawable.ic_star_uck);
        this.favoriteImage.setOnClickListener(new CloseClickListener(1, this));
        showCodeImage.setOnClickListener(new BarcodeClickListener(0, this));
        this.googleText.setText(searchLabel);
        ResultData resultData = this.result;
        // Skipped when createResultLayout failed or returned null, which leaves the layout's
        // default texts in place.
        if (resultData != null) {
            this.displayText = resultData.product;
            this.formatId = this.dataObject.valueFormat;
            this.resultType = this.dataObject.typeValue;
            String text = this.displayText;
            if (text != null && !text.isEmpty()) {
                String shownText = "";
                // valueFormat is parsed as an int and turned into a format name such as EAN_13,
                // which the checks below compare against.
                String barcodeFormatName = ScanUtils.barcodeFormatName(Integer.parseInt(this.formatId));
                int type = this.resultType;
                // Type 3 shows "ISBN, " followed by the format, and type 5 shows the product with
                // a format or country line. Any other type leaves shownText empty, so the content
                // view is set to empty text.
                if (type != 3) {
                    if (type == 5) {
                        shownText = this.displayText;
                        String product = this.result.product;
                        if (barcodeFormatName.equals("UPC_A") || barcodeFormatName.equals("EAN_13")) {
                            // For a UPC_A that does not start with 0, a 0 is put before its first
                            // two digits; otherwise the first three digits are used. For example,
                            // UPC_A 123456789012 gives 012, UPC_A 036000291452 gives 036 and
                            // EAN_13 8901234567890 gives 890.
                            String countryPrefix = (barcodeFormatName.equalsIgnoreCase("UPC_A") && !product.startsWith("0")) ? "0" + product.substring(0, 2) : product.substring(0, 3);
                            String origin = ScanUtils.getProductOrigin(this.self, countryPrefix);
                            // The origin is used as a region code, so FR gives FRANCE - EAN_13 in
                            // an English locale. An answer containing "Unknown" shows the
                            // barcode_unknown string in front of the format instead.
                            if (!origin.contains("Unknown")) {
                                barcodeFormatName = new Locale("", origin).getDisplayCountry().toUpperCase() + " - " + barcodeFormatName;
                            } else {
                                barcodeFormatName = getString(R.string.barcode_unknown) + " - " + barcodeFormatName;
                            }
                            this.descText.setVisibility(View.VISIBLE);
                            this.descText.setText(barcodeFormatName);
                        } else if (barcodeFormatName.equals("ITF") || barcodeFormatName.equals("CODE_128") || barcodeFormatName.equals("EAN_8") || barcodeFormatName.equals("UPC_E") || barcodeFormatName.equals("CODABAR")) {
                            this.descText.setVisibility(View.VISIBLE);
                            this.descText.setText(barcodeFormatName);
                        }
                    }
                } else {
                    this.descText.setVisibility(View.VISIBLE);
                    shownText = this.displayText;
                    this.descText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                    this.descText.setText("ISBN, ".concat(barcodeFormatName));
                }
                // shownText is parsed as HTML, so markup in the product string is rendered rather
                // than shown.
                this.contentText.setText(Html.fromHtml(shownText));
                this.titleText.setText(this.dataObject.noteValue);
            }
        }
        this.editImage.setOnClickListener(new DialogClickListener(0, this));
        this.googleText.setOnClickListener(new SearchClickListener(1, this));
        this.amazonButton.setOnClickListener(new ResultClickListener(0, this));
        this.ebayButton.setOnClickListener(new BarcodeActionClickListener(this, 0));
        this.copyButtonLayout.setOnClickListener(new CopyNoteDrawerClickListener(0, this));
        this.shareButtonLayout.setOnClickListener(new NavClickListener(0, this));
        // Source 2 titles the screen with the history menu string, and anything else uses the
        // result string.
        toolbarTitle.setText(this.launchSource != 2 ? R.string.result : R.string.menu_history_scan);
    }

    /**
     * Releases native slot 2 used by BannerTimer and removes a pending label hide. It also cancels
     * the timer so no callback touches this activity's views after destroy.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.adManager.releaseNativeAd(2);
        Handler handler = this.handler;
        if (handler != null && this.hideToastTask != null) {
            handler.removeCallbacks(this.hideToastTask);
        }
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled here.
        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            String[] callPermission = {Manifest.permission.CALL_PHONE};
            boolean granted = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                BarcodeResultActivity activity = this.self;
                granted = ContextCompat.checkSelfPermission(activity, callPermission[0]) == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    ActivityCompat.requestPermissions(activity, callPermission, 1);
                }
            }
            if (granted) {
                ScanUtils.dialNumber(this.self, this.result.phone);
            }
        }
    }

    /**
     * Reuses the launching intent and adds the current values to it before setting RESULT_OK and
     * finishing.
     */
    public final void finishWithResult() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dataObject", this.dataObject);
        bundle.putInt("newFavorite", this.favoriteFlag);
        bundle.putString("newNoteValue", this.noteValue);
        intent.putExtras(bundle);
        // The extras carry the favorite flag and note so the caller can store the changes.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Rate dialogs and interstitials apply only for launch source 1, and other sources finish
        // at once. For example, a count of 7 shows the dialog, while 5 only tries an interstitial.
        if (this.launchSource == 1) {
            // Offer the rate dialog on the first scan and on every third scan after that.
            int scanCount = PreferenceHelper.getInstance(this).getInt("num_scan_code");
            if (scanCount == 1 || (scanCount > 3 && scanCount % 3 == 1)) {
                ScanUtils.showRateAppDialog(this, false, new ScanUtils.RateDialogCallback() {
                    @Override
                    public final void onProceed() {
                        AdsManager adsManager = BarcodeResultActivity.this.adManager;
                        BarcodeResultActivity barcodeResultActivity = BarcodeResultActivity.this;
                        // When an interstitial is shown, this returns without finishing here, and
                        // the activity is handed to BackAdCallback.
                        if (adsManager.tryShowInterstitial(barcodeResultActivity, new BackAdCallback(barcodeResultActivity))) {
                            return;
                        }
                        BarcodeResultActivity.this.finishWithResult();
                    }

                    @Override
                    public final void onSkip() {
                        BarcodeResultActivity.this.finishWithResult();
                    }
                });
                return;
            } else if (this.adManager.tryShowInterstitial(this, new BackAdCallback(this))) {
                return;
            }
        }
        finishWithResult();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The navigation bar color is applied again on each start.
        ResultUtils.applyNavigationBarColor(this);
    }
}
