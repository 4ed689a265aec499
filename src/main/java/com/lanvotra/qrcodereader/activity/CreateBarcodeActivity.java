/*
 * Lets the user enter content for one barcode format and hand it on to generation. onCreate reads
 * the int "type" extra, titles the screen with its format name and shows either the multi-line or
 * the single-line box. Only the default single-line path attaches a TextWatcher that calls
 * updateLengthLabel to count and cap the input. A KeyboardVisibilityListener on the root view
 * reports keyboard changes to onStateChanged, which shows or hides the hide-keyboard button, and
 * the generate button goes to GeneratePrintSettingsClickListener.
 */
package com.lanvotra.qrcodereader.activity;

import ads.AdsManager;
import ads.BannerAdConfig;
import ads.NewNativeAdConfig;

import app.generate.OnStateChangedListener;

import app.listener.DialogActionClickListener;
import app.listener.KeyboardVisibilityListener;
import app.listener.GeneratePrintSettingsClickListener;

import app.result.ResultUtils;
import app.result.ScanUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvotra.qrcodereader.R;

public class CreateBarcodeActivity extends AppCompatActivity implements OnStateChangedListener {
    /**
     * 0 when the intent has no extras and -1 when the extras lack "type"; both values take the
     * single-line path with no length limit.
     */
    public int barcodeType;
    public CardView generateButton;
    public Context appContext;
    public ImageView hideKeyboardButton;
    public ImageView headerImage;
    public TextView lengthLabel;
    public TextView titleText;
    public RelativeLayout singleLineLayout;
    public EditText singleLineEdit;
    public EditText multiLineEdit;
    public CreateBarcodeActivity self;

    @Override
    public final void onCreate(Bundle bundle) {
        setTheme(ResultUtils.getThemeStyle(this));
        super.onCreate(bundle);
        ResultUtils.getInstance();
        ResultUtils.setLayoutFullscreen(this);
        this.self = this;
        this.appContext = getApplicationContext();
        setContentView(R.layout.activity_create_barcode);
        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.mBanner);
        AdsManager adManagerInstance = AdsManager.getInstance(this);
        BannerAdConfig bannerIds = adManagerInstance.bannerIds;
        NewNativeAdConfig templateConfig = adManagerInstance.templateConfig;
        // The native ad for slot 3 is preloaded only when the create-code template is native, and
        // the banner is requested either way.
        if (templateConfig.createCodeType.equals("native")) {
            adManagerInstance.loadNativeAd(3, templateConfig.createCodeId, null);
        }
        adManagerInstance.loadBannerAd(bannerLayout, bannerIds.createBarcodeId);
        findViewById(R.id.statusBar).setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, ScanUtils.getStatusBarHeight(this)));
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // This activity is passed as the OnStateChangedListener, so keyboard changes reach
        // onStateChanged.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(rootView, this));
        this.singleLineEdit = (EditText) findViewById(R.id.edSingleLine);
        this.multiLineEdit = (EditText) findViewById(R.id.edMultiLine);
        this.hideKeyboardButton = (ImageView) findViewById(R.id.hiddinKeyboard);
        this.generateButton = (CardView) findViewById(R.id.generate_btn);
        this.generateButton.setCardBackgroundColor(ColorStateList.valueOf(ScanUtils.getAccentColor(this)));
        this.singleLineLayout = (RelativeLayout) findViewById(R.id.lb_single_line);
        this.lengthLabel = (TextView) findViewById(R.id.lbl_text);
        this.titleText = (TextView) findViewById(R.id.txtHeader);
        this.headerImage = (ImageView) findViewById(R.id.imgHeader);
        this.headerImage.setBackgroundResource(ResultUtils.getPrimaryDrawableRes(this.appContext));
        this.headerImage.setImageTintList(ColorStateList.valueOf(ScanUtils.getAccentColor(this.self)));
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new DialogActionClickListener(0, this));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                this.barcodeType = extras.getInt("type", -1);
            } catch (Exception unused) {
            }
        }
        this.titleText.setText(ScanUtils.barcodeFormatName(this.barcodeType));
        // Types 1, 2, 4, 16, 2048 and 4096 get the multi-line box, with their own header icon for
        // 16, 2048 and 4096. Type 8 gets the single-line box with no length label, and every other
        // type gets the single-line box whose watcher caps the length.
        int type = this.barcodeType;
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type != 8) {
                        if (type != 16) {
                            if (type != 2048) {
                                if (type != 4096) {
                                    this.singleLineLayout.setVisibility(View.VISIBLE);
                                    this.singleLineEdit.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public final void afterTextChanged(Editable editable) {
                                        }

                                        @Override
                                        public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
                                        }

                                        @Override
                                        public final void onTextChanged(CharSequence text, int start, int before, int count) {
                                            CreateBarcodeActivity.this.updateLengthLabel(text);
                                        }
                                    });
                                } else {
                                    this.multiLineEdit.setVisibility(View.VISIBLE);
                                    this.headerImage.setImageResource(R.drawable.ic_aztec);
                                }
                            } else {
                                this.multiLineEdit.setVisibility(View.VISIBLE);
                                this.headerImage.setImageResource(R.drawable.ic_417);
                            }
                        } else {
                            this.multiLineEdit.setVisibility(View.VISIBLE);
                            this.headerImage.setImageResource(R.drawable.ic_datamatrix);
                        }
                    } else {
                        this.singleLineLayout.setVisibility(View.VISIBLE);
                        this.lengthLabel.setVisibility(View.GONE);
                    }
                } else {
                    this.multiLineEdit.setVisibility(View.VISIBLE);
                }
            } else {
                this.multiLineEdit.setVisibility(View.VISIBLE);
            }
        } else {
            this.multiLineEdit.setVisibility(View.VISIBLE);
        }
        // Sets the label for empty input before any typing, so type 32 starts at 0/13.
        updateLengthLabel("");
        // Hides the soft keyboard from the focused view, and hides this button even when nothing
        // has focus.
        this.hideKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) CreateBarcodeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = CreateBarcodeActivity.this.getCurrentFocus();
                if (currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                CreateBarcodeActivity.this.hideKeyboardButton.setVisibility(View.GONE);
            }
        });
        this.generateButton.setOnClickListener(new GeneratePrintSettingsClickListener(0, this));
    }

    // Shows the input length against the format's fixed length and cuts off extra characters.
    public final void updateLengthLabel(CharSequence input) {
        String text;
        int length;
        // Input that ScanUtils.isBlank rejects counts as length 0 with empty kept text.
        if (!ScanUtils.isBlank(input.toString())) {
            length = input.length();
            text = input.toString();
        } else {
            text = "";
            length = 0;
        }
        int limit;
        // Fixed lengths by format number: 32 is 13, 64 and 1024 are 8, 128 is 16 and 512 is 12;
        // any other type has no limit and is never cut.
        switch (this.barcodeType) {
            case 32:
                limit = 13;
                break;
            case 64:
            case 1024:
                limit = 8;
                break;
            case 128:
                limit = 16;
                break;
            case 512:
                limit = 12;
                break;
            default:
                limit = -1;
                break;
        }
        String label = "0/13";
        boolean truncated = false;
        if (limit > 0) {
            // Within the limit the label reads length/limit, for example 5/8 for type 64 with five
            // characters.
            if (length <= limit) {
                label = length + "/" + limit;
            } else {
                // For type 512, typing a 13th character cuts the text to 12. Setting that text
                // fires the watcher again with 12 characters, which sets the label to 12/12, and
                // that second pass is within the limit so it does not repeat.
                text = text.substring(0, limit);
                truncated = true;
            }
        }
        this.lengthLabel.setText(label);
        if (truncated) {
            this.singleLineEdit.setText(text);
            EditText editText = this.singleLineEdit;
            // setText puts the cursor at the start, so it is moved back to the end.
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Called with true when the keyboard appears, so the hide-keyboard button is visible only
     * while the keyboard is shown.
     */
    @Override
    public final void onStateChanged(boolean keyboardShown) {
        int visibility;
        if (keyboardShown) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        hideKeyboardButton.setVisibility(visibility);
    }
}
