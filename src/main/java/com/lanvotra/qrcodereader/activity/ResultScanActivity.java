/*
 * Shows one scanned code result and wires the actions that suit its type. onCreate reads the
 * parcelable scan and a launch mode from the intent extras, and may copy the joined text to the
 * clipboard. It then builds the result view through ScanUtils and chooses the icon, label and
 * listener for up to four buttons by the scan's typeValue. A CountDownTimer polls the shared
 * AdsManager until it can place a native or banner ad in the banner slot. Each listener is given
 * this activity, which exposes its state as public fields. When the user goes back, returnResult
 * sends the favorite state and note to the caller, and onDestroy releases the ad, any pending
 * label hide and the timer.
 */
package com.lanvotra.qrcodereader.activity;

import app.listener.ResultWifiShareListener;
import app.listener.ResultSmsSendListener;
import app.listener.ResultSmsCopyListener;
import app.listener.ResultSmsShareListener;
import app.listener.ResultContactAddListener;
import app.listener.LocationClickListener;
import app.listener.ResultCallListener;
import app.listener.ResultContactEmailListener;
import app.listener.ResultScanLocationListener;
import app.listener.ResultScanMapsListener;
import app.listener.ResultGeoShareListener;
import app.listener.ResultPlainTextCopyListener;
import app.listener.ResultScanCalendarListener;
import app.listener.ResultEventCopyListener;
import app.listener.ResultEventShareListener;
import app.listener.ResultShowCodeListener;
import app.listener.ResultPhoneAddContactListener;
import app.listener.ResultWebSearchListener;
import app.listener.ResultPhoneCopyListener;
import app.listener.ResultPlainTextSmsListener;
import app.listener.ResultPhoneShareListener;
import app.listener.ResultPlainTextShareListener;
import app.listener.ResultEmailSendListener;
import app.listener.ResultOpenBrowserListener;
import app.listener.ResultEmailAddContactListener;
import app.listener.ResultUrlCopyListener;
import app.listener.ResultEmailCopyListener;
import app.listener.ResultUrlShareListener;
import app.listener.ResultEmailShareListener;
import app.listener.ResultWifiConnectListener;
import app.listener.ResultWifiCopyListener;
import app.listener.ResultClickListener;
import app.listener.CopyNoteDrawerClickListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvotra.qrcodereader.R;

import ads.AdsManager;

import app.action.IndexedClickListener;

import app.prefs.PreferenceHelper;

import app.result.ResultData;
import app.result.ResultUtils;
import app.result.ScanResult;
import app.result.ScanUtils;

import app.tasks.ResultScanBackAdCallback;

public class ResultScanActivity extends AppCompatActivity {

    /**
     * Scan passed in as the "dataObject" extra; onCreate reads its value, noteValue, valueFormat,
     * favorite and typeValue, and returnResult sends it back.
     */
    public ScanResult resultItem;
    /**
     * Built by ScanUtils.createResultLayout from the scan's value, raw value and type; its
     * rootView is placed in resultContainer for every type the switch handles.
     */
    public ResultData resultView;
    /**
     * 1 when starred, otherwise 0; it sets the star icon and is returned as "newFavorite".
     */
    public int favoriteState;
    public TextView titleLabel;
    public LinearLayout resultContainer;
    public LinearLayout action2Button, action3Button, action4Button;
    /**
     * Accent color from ScanUtils, applied to the note title.
     */
    public int titleColor;
    /**
     * Set to this in onCreate, as is contextRef; the clipboard and dp helpers take contextRef.
     */
    public ResultScanActivity activityRef;
    public ResultScanActivity contextRef;
    public static final int defaultCode = 0;
    /**
     * Polls ad readiness; it is cancelled as soon as an ad is placed, and again in onDestroy.
     */
    public CountDownTimer adTimer;
    /**
     * Handler on the main looper, with one reused hide task, both created lazily by copyText on
     * API 30 and above.
     */
    public Handler toastHandler;
    public HideToastTask hideToastTask;
    public AdsManager adManager;

    public Button primaryButton;
    public ImageView action2Icon, action3Icon, action4Icon, editIcon;
    public TextView action2Label, action3Label, action4Label;

    public ImageView favoriteIcon;
    /**
     * Starts as the scan's note and is returned as "newNoteValue".
     */
    public String noteText;

    // "key" extra: 1 may show the rate dialog or an ad on back, 2 shows the history title
    public int launchMode = 0;

    /**
     * Copies text to the clipboard in both branches. On API 30 (R) and above it shows "copied"
     * with the text in the in-layout label and hides it 2000 ms later; older versions show a toast
     * through ScanUtils instead.
     */
    public final void copyText(String text) {
        boolean isAndroid11OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        if (isAndroid11OrAbove) {
            TextView copiedLabel = findViewById(R.id.lbl_center_toast);
            if (copiedLabel != null) {
                copiedLabel.setVisibility(View.VISIBLE);
                copiedLabel.setText(getResources().getString(R.string.copied) + "\n" + "(" + text + ")");
            }
            ScanUtils.copyToClipboard(contextRef, text);
            if (toastHandler == null) toastHandler = new Handler(Looper.getMainLooper());
            // Created once, bound to the label found on the first call; later calls reuse the same
            // task.
            if (hideToastTask == null) hideToastTask = new HideToastTask(copiedLabel);
            // An earlier pending hide is removed, so each copy shows its label for the full 2 s.
            toastHandler.removeCallbacks(hideToastTask);
            toastHandler.postDelayed(hideToastTask, 2000);
        } else {
            ScanUtils.copyToClipboard(contextRef, text);
            ScanUtils.showCopiedToast(contextRef, getResources().getString(R.string.copied), text);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the views inflated below
        // take its styles.
        setTheme(ResultUtils.getThemeStyle(this));
        super.onCreate(savedInstanceState);
        ResultUtils.getInstance().setLayoutFullscreen(this);
        activityRef = this;
        contextRef = this;
        setContentView(R.layout.activity_result_scan);
        LinearLayout bannerLayout = findViewById(R.id.mBanner);

        adManager = AdsManager.getInstance(ResultScanActivity.this);

        adManager.loadScanAd();
        // Runs for 30000 ms with a tick every 100 ms, so there are at most 300 checks. If no ad
        // can be placed in that time, onFinish does nothing and the banner slot stays empty.
        adTimer = new CountDownTimer(30000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (adManager.loadedOnce) {
                    // For the "native" type it also waits for topNativeShown before showing the
                    // native ad. Any other type loads a banner as soon as the manager has loaded
                    // once.
                    if (adManager.templateConfig.resultScanType.equals("native")) {
                        if (adManager.topNativeShown) {
                            adTimer.cancel();
                            // Uses native slot 2, the same slot that onDestroy releases.
                            adManager.showNativeAd(getApplicationContext(), bannerLayout, 2);
                        }
                    } else {
                        adTimer.cancel();
                        adManager.loadBannerAd(bannerLayout, adManager.bannerIds.resultScanId);
                    }
                }
            }

            @Override
            public void onFinish() {
            }

        }.start();


        // True only when the "isCopied" extra is present and true.
        boolean isCopiedIntent = false;
        // Any exception while reading the extras is swallowed, and the fields keep whatever was
        // assigned before it.
        try {

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                resultItem = extras.getParcelable("dataObject");
                // A missing "key" gives -1, which matches neither mode 1 nor mode 2.
                launchMode = extras.getInt("key", -1);
                isCopiedIntent = extras.containsKey("isCopied") && extras.getBoolean("isCopied", false);
                resultView = ScanUtils.createResultLayout(ResultScanActivity.this, resultItem.value, resultItem.rawValue, resultItem.typeValue);
            }
        } catch (Exception e) {
        }
        // The stored text joins fields with the literal separator "<,;>". Blank fields are dropped
        // and the rest are joined with newlines. For example, "a<,;> <,;>b" becomes "a\nb", and
        // "<,;>b" becomes "b".
        try {
            // Any failure in this block is only printed, so a bad value just skips the auto-copy.
            String raw = resultItem.value;
            String[] parts = raw.split("<,;>");
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < parts.length; i++) {
                if (!ScanUtils.isBlank(parts[i])) {
                    if (text.length() > 0) text.append("\n");
                    text.append(parts[i]);
                }
            }

            // Copies only when the caller asked for it and the "auto_copied" preference is on; the
            // preference defaults to false.
            if (isCopiedIntent) {
                if (PreferenceHelper.getInstance(contextRef).getBoolean("auto_copied", false)) {
                    copyText(text.toString());
                }
            }
        } catch (Exception e) {
                e.printStackTrace();
        }

        // The layout is fullscreen, so this spacer is sized to the status bar height to keep the
        // toolbar below the bar.
        findViewById(R.id.statusBar).setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, ScanUtils.getStatusBarHeight(this)));

        action2Button = findViewById(R.id.action2_result_btn_2);
        action2Icon = findViewById(R.id.img_action2_result_2);
        action2Label = findViewById(R.id.txt_action2_result_2);
        action3Button = findViewById(R.id.action2_result_btn_3);
        action3Icon = findViewById(R.id.img_action2_result_3);
        action3Label = findViewById(R.id.txt_action2_result_3);
        action4Button = findViewById(R.id.action2_result_btn_4);
        action4Icon = findViewById(R.id.img_action2_result_4);
        action4Label = findViewById(R.id.txt_action2_result_4);

        primaryButton = findViewById(R.id.action1_result_btn);

        editIcon = findViewById(R.id.img_edit);

        titleLabel = findViewById(R.id.title_result);
        // The same color is kept in titleColor for later use.
        titleColor = ScanUtils.getAccentColor(this);
        titleLabel.setTextColor(titleColor);
        titleLabel.setText(resultItem.noteValue);

        resultContainer = findViewById(R.id.result);

        ImageView backButton = findViewById(R.id.iv_back);
        TextView toolbarTitle = findViewById(R.id.tv_title);
        backButton.setOnClickListener(new IndexedClickListener(2, this));
        ImageView showCodeImage = findViewById(R.id.show_code);
        int itemFormat;
        // A valueFormat that is not an integer falls back to 256. For example, "abc" becomes 256,
        // which then gets the QR menu icon.
        try {
            itemFormat = Integer.parseInt(resultItem.valueFormat);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            itemFormat = 256;
        }
        // Formats 256, 16 and 4096 switch the show-code icon to ic_qr_menu; all other formats keep
        // the icon from the layout.
        if (itemFormat == 256 || itemFormat == 16 || itemFormat == 4096) {
            showCodeImage.setImageResource(R.drawable.ic_qr_menu);
        }
        noteText = resultItem.noteValue;
        favoriteIcon = findViewById(R.id.check_favorite);
        // Any stored favorite value other than 1 counts as not starred.
        favoriteState = resultItem.favorite == 1 ? 1 : 0;
        favoriteIcon.setImageResource(favoriteState == 1 ? R.drawable.ic_star_ck : R.drawable.ic_star_uck);
        favoriteIcon.setOnClickListener(new ResultClickListener(1, this));
        // The listener gets the parsed format, after the fallback, to show the code.
        showCodeImage.setOnClickListener(new ResultShowCodeListener(this,itemFormat));
        editIcon.setOnClickListener(new CopyNoteDrawerClickListener(1, this));
        // Launch mode 2 titles the screen as a history entry; every other mode uses the plain
        // result title.
        toolbarTitle.setText(launchMode == 2 ? R.string.menu_history_scan : R.string.result);
        // Types 7, 9, 8, 6, 11 and 10 use three buttons and hide the fourth; types 1, 2 and 4 keep
        // all four. An unhandled type returns at once, so no result view is added and the buttons
        // keep their layout defaults.
        switch (resultItem.typeValue) {
            case 7:
                action4Button.setVisibility(View.GONE);
                primaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_copy_white, 0, 0, 0);
                primaryButton.setText(R.string.action_result_10);
                // Plain text: the main button copies. The second button depends on the parsed
                // format.
                primaryButton.setOnClickListener(new ResultPlainTextCopyListener(this));
                // The format parsed above, with its fallback. Codes 1, 2, 4 and 8 get a search
                // action, and every other code gets the SMS action.
                if (itemFormat == 1 || itemFormat == 2 || itemFormat == 4 || itemFormat == 8) {
                    action2Icon.setImageResource(R.drawable.ic_search);
                    action2Label.setText(R.string.search);
                    action2Button.setOnClickListener(new ResultWebSearchListener(this));
                } else {
                    action2Icon.setImageResource(R.drawable.ic_send_sms);
                    action2Label.setText(R.string.action_result_4);
                    action2Button.setOnClickListener(new ResultPlainTextSmsListener(this));
                }
                action3Icon.setImageResource(R.drawable.ic_action_share);
                action3Label.setText(R.string.share_qcode);
                action3Button.setOnClickListener(new ResultPlainTextShareListener(this));
                break;
            case 9:
                action4Button.setVisibility(View.GONE);
                // 1 on API 29 (Q) and above, which selects action_result_11 over action_result_2
                // as the connect button's text.
                int sdk = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? 0 : 1;
                primaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_connect_wifi, 0, 0, 0);
                primaryButton.setText(sdk != 0 ? R.string.action_result_11 : R.string.action_result_2);
                primaryButton.setOnClickListener(new ResultWifiConnectListener(this));
                action2Icon.setImageResource(R.drawable.ic_copy_white);
                action2Label.setText(R.string.action_result_10);
                action2Button.setOnClickListener(new ResultWifiCopyListener(this));
                action3Icon.setImageResource(R.drawable.ic_action_share);
                action3Label.setText(R.string.share_qcode);
                action3Button.setOnClickListener(new ResultWifiShareListener(this));
                // Wifi adds the result view here, with 20 dp of right padding, and then returns
                // instead of breaking. That way the shared addView after the switch does not add
                // the same view a second time, which Android rejects for a view that already has a
                // parent.
                resultContainer.addView(resultView.rootView);
                resultContainer.setPadding(0, 0, ScanUtils.dpToPx(contextRef, 20), 0);
                return;
            // URL: the main button keeps the layout's icon and only gets new text and a listener.
            case 8:
                action4Button.setVisibility(View.GONE);
                primaryButton.setText(R.string.action_result_1);
                primaryButton.setOnClickListener(new ResultOpenBrowserListener(this));
                action2Icon.setImageResource(R.drawable.ic_copy_white);
                action2Label.setText(R.string.action_result_10);
                action2Button.setOnClickListener(new ResultUrlCopyListener(this));
                action3Icon.setImageResource(R.drawable.ic_action_share);
                action3Label.setText(R.string.share_qcode);
                action3Button.setOnClickListener(new ResultUrlShareListener(this));
                break;
            // Contact: all four buttons stay visible with their layout icons and labels; only the
            // listeners are set. The third button reuses the same call listener as the phone type.
            case 1:
                primaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_contact, 0, 0, 0);
                primaryButton.setText(R.string.action_result_3);
                primaryButton.setOnClickListener(new ResultContactAddListener(this));
                action2Button.setOnClickListener(new LocationClickListener(this));
                action3Button.setOnClickListener(new ResultCallListener(this));
                action4Button.setOnClickListener(new ResultContactEmailListener(this));
                break;
            // Email: the main button sends, and the other three add a contact, copy and share.
            case 2:
                primaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_send_email, 0, 0, 0);
                primaryButton.setText(R.string.action_result_9);
                primaryButton.setOnClickListener(new ResultEmailSendListener(this));
                action2Icon.setImageResource(R.drawable.ic_add_contact);
                action2Label.setText(R.string.action_result_3);
                action2Button.setOnClickListener(new ResultEmailAddContactListener(this));
                action3Icon.setImageResource(R.drawable.ic_copy_white);
                action3Label.setText(R.string.action_result_10);
                action3Button.setOnClickListener(new ResultEmailCopyListener(this));
                action4Icon.setImageResource(R.drawable.ic_action_share);
                action4Label.setText(R.string.share_qcode);
                action4Button.setOnClickListener(new ResultEmailShareListener(this));
                break;
            // SMS: the main button sends, and the second and third buttons copy and share.
            case 6:
                action4Button.setVisibility(View.GONE);
                primaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_send_sms, 0, 0, 0);
                primaryButton.setText(R.string.action_result_4);
                primaryButton.setOnClickListener(new ResultSmsSendListener(this));
                action2Icon.setImageResource(R.drawable.ic_copy_white);
                action2Label.setText(R.string.action_result_10);
                action2Button.setOnClickListener(new ResultSmsCopyListener(this));
                action3Icon.setImageResource(R.drawable.ic_action_share);
                action3Label.setText(R.string.share_qcode);
                action3Button.setOnClickListener(new ResultSmsShareListener(this));
                break;
            // Phone: the main button calls, and the other three add a contact, copy and share.
            case 4:
                primaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call, 0, 0, 0);
                primaryButton.setText(R.string.action_result_5);
                primaryButton.setOnClickListener(new ResultCallListener(this));
                action2Icon.setImageResource(R.drawable.ic_add_contact);
                action2Label.setText(R.string.action_result_3);
                action2Button.setOnClickListener(new ResultPhoneAddContactListener(this));
                action3Icon.setImageResource(R.drawable.ic_copy_white);
                action3Label.setText(R.string.action_result_10);
                action3Button.setOnClickListener(new ResultPhoneCopyListener(this));
                action4Icon.setImageResource(R.drawable.ic_action_share);
                action4Label.setText(R.string.share_qcode);
                action4Button.setOnClickListener(new ResultPhoneShareListener(this));
                break;
            // Event: the main button adds the event to the calendar, and the second and third
            // buttons copy and share.
            case 11:
                action4Button.setVisibility(View.GONE);
                primaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event, 0, 0, 0);
                primaryButton.setText(R.string.action_result_6);
                primaryButton.setOnClickListener(new ResultScanCalendarListener(this));
                action2Icon.setImageResource(R.drawable.ic_copy_white);
                action2Label.setText(R.string.action_result_10);
                action2Button.setOnClickListener(new ResultEventCopyListener(this));
                action3Icon.setImageResource(R.drawable.ic_action_share);
                action3Label.setText(R.string.share_qcode);
                action3Button.setOnClickListener(new ResultEventShareListener(this));
                break;
            // Location: the main button shows the place, the second opens directions, and the
            // third shares.
            case 10:
                action4Button.setVisibility(View.GONE);
                primaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0);
                primaryButton.setText(R.string.action_result_7);
                primaryButton.setOnClickListener(new ResultScanLocationListener(this));
                action2Icon.setImageResource(R.drawable.ic_direction);
                action2Label.setText(R.string.action_result_8);
                action2Button.setOnClickListener(new ResultScanMapsListener(this));
                action3Icon.setImageResource(R.drawable.ic_action_share);
                action3Label.setText(R.string.share_qcode);
                action3Button.setOnClickListener(new ResultGeoShareListener(this));
                break;
            default:
                return;
        }
        // Reached by every handled type except wifi, which has already added its view.
        resultContainer.addView(resultView.rootView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees native ad slot 2, which the timer may have filled.
        adManager.releaseNativeAd(2);
        // Drops a pending hide so the task does not run against a destroyed view.
        if (toastHandler != null && hideToastTask != null) {
            toastHandler.removeCallbacks(hideToastTask);
        }
        // Stops polling in case no ad had been placed before the screen closed.
        if (adTimer != null) adTimer.cancel();
    }

    /**
     * Sends the scan back to the caller with its current favorite state and note, then finishes.
     * The launching intent is reused as the result.
     */
    public final void returnResult() {
        // The launching intent is reused, so extras it arrived with, such as "key", stay on it.
        // Its "dataObject" is replaced, and the two "new" keys are added.
        Intent returnIntent = getIntent();
        Bundle returnData = new Bundle();
        returnData.putParcelable("dataObject", resultItem);
        returnData.putInt("newFavorite", favoriteState);
        returnData.putString("newNoteValue", noteText);
        returnIntent.putExtras(returnData);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Only launch mode 1 may show the rate dialog or an interstitial; every other mode returns
        // at once.
        if (launchMode == 1) {
            PreferenceHelper prefs = PreferenceHelper.getInstance(this);
            // The scan count is read from preferences, and the number it holds decides whether the
            // rate dialog appears.
            int numScan = prefs.getInt("num_scan_code");
            // The dialog appears when the scan count is 1 or is above 3 with a remainder of 1 when
            // divided by 3. So 1, 4, 7 and 10 show it, while 2, 3, 5 and 6 do not. The second test
            // needs the count above 3 because 1 already matches the first.
            if (numScan == 1 || (numScan > 3 && (numScan % 3) == 1)) {
                ScanUtils.showRateAppDialog(this, false, new ScanUtils.RateDialogCallback() {
                    @Override
                    public void onProceed() {
                        // If no interstitial is shown, the result returns at once. If one is
                        // shown, this path does not call returnResult itself, and the callback
                        // receives the activity instead.
                        if (!adManager.tryShowInterstitial(ResultScanActivity.this, new ResultScanBackAdCallback(ResultScanActivity.this))) returnResult();
                    }

                    @Override
                    public void onSkip() {
                        returnResult();
                    }
                });
                // The dialog's callbacks end the screen, so the code below must not run as well.
                return;
            }
            // With no dialog due, an interstitial is tried; when it shows, returning is left to
            // the callback.
            if (adManager.tryShowInterstitial(ResultScanActivity.this, new ResultScanBackAdCallback( this))) {
                return;
            }
        }
        returnResult();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The navigation bar color is applied on each start, not just on first creation.
        ResultUtils.applyNavigationBarColor(this);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Buttons 3 and 4 are enabled again on each resume. The null check skips this when
        // onCreate did not assign the buttons.
        if (action2Button != null && action3Button != null && action4Button != null) {
            action3Button.setEnabled(true);
            action4Button.setEnabled(true);
        }
    }
}
