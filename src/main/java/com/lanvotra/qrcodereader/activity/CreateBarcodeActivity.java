package com.lanvotra.qrcodereader.activity;

import ads.AdsManager;
import ads.BannerAdConfig;
import ads.NewNativeAdConfig;

import app.generate.OnStateChangedListener;

import app.listener.DialogActionClickListener;
import app.listener.KeyboardVisibilityListener;
import app.listener.ShareActionClickListener;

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

/**
 * Input screen for generating a barcode of the type passed in the "type" extra.
 */
public class CreateBarcodeActivity extends AppCompatActivity implements OnStateChangedListener {
    public static final int DEFAULT_INDEX = 0;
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
        ResultUtils.getInstance().getClass();
        ResultUtils.setLayoutFullscreen(this);
        this.self = this;
        this.appContext = getApplicationContext();
        setContentView(R.layout.activity_create_barcode);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.mBanner);
        AdsManager adManagerInstance = AdsManager.getInstance(this);
        BannerAdConfig requestTracker = adManagerInstance.requestTracker;
        NewNativeAdConfig templateConfig = adManagerInstance.templateConfig;
        // The native ad is loaded only for the "native" template. The banner below is shown either
        // way.
        if (((String) templateConfig.createCodeType).equals("native")) {
            adManagerInstance.loadNativeAd(3, (String) templateConfig.createCodeId, null);
        }
        adManagerInstance.loadBannerAd(linearLayout, (String) requestTracker.createBarcodeId);
        findViewById(R.id.statusBar).setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, ScanUtils.getStatusBarHeight(this)));
        View childAt = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Reports keyboard visibility changes through onStateChanged, which shows or hides the
        // hide-keyboard button.
        childAt.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(childAt, this));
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
                // A missing extra gives -1 here. With no extras at all the type stays 0.
                this.barcodeType = extras.getInt("type", -1);
            } catch (Exception unused) {
            }
        }
        this.titleText.setText(ScanUtils.barcodeFormatName(this.barcodeType));
        int i = this.barcodeType;
        // Types 1, 2, 4, 16, 2048 and 4096 use the multi-line field. Type 8 uses the single line
        // without a counter. All others use the single line with a length counter.
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        if (i != 16) {
                            if (i != 2048) {
                                if (i != 4096) {
                                    this.singleLineLayout.setVisibility(0);
                                    this.singleLineEdit.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public final void afterTextChanged(Editable editable) {
                                        }

                                        @Override
                                        public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                                        }

                                        @Override
                                        public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                                            int i5 = CreateBarcodeActivity.DEFAULT_INDEX;
                                            CreateBarcodeActivity.this.updateLengthLabel(charSequence);
                                        }
                                    });
                                } else {
                                    this.multiLineEdit.setVisibility(0);
                                    this.headerImage.setImageResource(R.drawable.ic_aztec);
                                }
                            } else {
                                this.multiLineEdit.setVisibility(0);
                                this.headerImage.setImageResource(R.drawable.ic_417);
                            }
                        } else {
                            this.multiLineEdit.setVisibility(0);
                            this.headerImage.setImageResource(R.drawable.ic_datamatrix);
                        }
                    } else {
                        this.singleLineLayout.setVisibility(0);
                        this.lengthLabel.setVisibility(8);
                    }
                } else {
                    this.multiLineEdit.setVisibility(0);
                }
            } else {
                this.multiLineEdit.setVisibility(0);
            }
        } else {
            this.multiLineEdit.setVisibility(0);
        }
        // Initializes the counter. Limited types show "0/limit"; all other types show "0/13".
        updateLengthLabel("");
        this.hideKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) CreateBarcodeActivity.this.getSystemService("input_method");
                View currentFocus = CreateBarcodeActivity.this.getCurrentFocus();
                if (currentFocus != null) {
                    // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                CreateBarcodeActivity.this.hideKeyboardButton.setVisibility(8);
            }
        });
        this.generateButton.setOnClickListener(new ShareActionClickListener(0, this));
    }

    // Shows the input length against the format's fixed length and cuts off extra characters.
    public final void updateLengthLabel(CharSequence charSequence) {
        String charSequence2;
        int length;
        // Whitespace-only input counts as length 0 and is never truncated.
        if (!ScanUtils.isBlank(charSequence.toString())) {
            length = charSequence.length();
            charSequence2 = charSequence.toString();
        } else {
            charSequence2 = "";
            length = 0;
        }
        int limit;
        // Types without a fixed length get -1, so no limit applies and the label stays "0/13".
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
        String sb = "0/13";
        boolean truncated = false;
        if (limit > 0) {
            if (length <= limit) {
                sb = length + "/" + limit;
            } else {
                // Rewriting the field fires onTextChanged again, which calls this method with text
                // at the limit. Typing 14 digits for type 32 leaves 13 and the label reads
                // "13/13".
                charSequence2 = charSequence2.substring(0, limit);
                truncated = true;
            }
        }
        // On the truncating pass this writes "0/13", but the nested call from setText below
        // overwrites it right away.
        this.lengthLabel.setText(sb);
        if (truncated) {
            this.singleLineEdit.setText(charSequence2);
            EditText editText = this.singleLineEdit;
            // Moves the cursor to the end, because setText would otherwise reset it.
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onStateChanged(boolean z) {
        ImageView imageView;
        int i;
        // True means the keyboard is shown. 0 is View.VISIBLE and 8 is View.GONE.
        if (z) {
            imageView = this.hideKeyboardButton;
            i = 0;
        } else {
            imageView = this.hideKeyboardButton;
            i = 8;
        }
        imageView.setVisibility(i);
    }
}
