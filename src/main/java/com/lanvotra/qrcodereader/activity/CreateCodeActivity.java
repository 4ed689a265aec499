/*
 * Builds an input form for one kind of code content and turns the entered fields into an encoded
 * payload for the result screen. onCreate picks codeType from an int extra or from shared plain
 * text. It then reshapes the header, hints, input types and the seven input rows for that type.
 * onClick reads the same EditTexts back under the same codeType and builds two strings: the
 * encoded payload in content, and a "<,;>"-joined save string. Both go into a ScanResult for
 * saveCode, so a field's meaning has to match across both switches. onActivityResult fills fields
 * from a picked contact, and routes a picked image through the cropper into imageUri, which
 * saveCode passes on as a custom logo.
 */
package com.lanvotra.qrcodereader.activity;

import ads.AdsManager;

import app.generate.OnStateChangedListener;

import app.listener.ActionBarClickListener;
import app.listener.CreateCodeComListener;
import app.listener.CreateCodeCountdownTimer;
import app.listener.CreateCodeDelayedTask;
import app.listener.CreateCodeFocusChangeListener;
import app.listener.CreateCodeHideKeyboardListener;
import app.listener.CreateCodeHttpListener;
import app.listener.CreateCodeSelectListener;
import app.listener.CreateCodeTextWatcher;
import app.listener.GeneralHelper;
import app.listener.KeyboardVisibilityListener;

import app.result.ResultData;
import app.result.ResultUtils;
import app.result.ScanResult;
import app.result.ScanUtils;

import app.ui.ClickHandler;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.lanvotra.qrcodereader.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.prefs.PreferenceHelper;

/**
 * Serves as the click handler for the generate button and as the OnStateChangedListener for the
 * keyboard listener registered at the end of onCreate.
 */
public class CreateCodeActivity extends AppCompatActivity implements View.OnClickListener, OnStateChangedListener {
    public CreateCodeActivity activity;
    public Context context;
    public EditText primaryInput;
    public EditText secondInput;
    public EditText thirdInput;
    public EditText fourthInput;
    public EditText orgInput;
    public EditText noteInput;
    /**
     * Encoded payload built in onClick. It starts as the raw primary text, and the phone and URL
     * cases build on that starting value.
     */
    public String content;
    /**
     * Defaults to 7, the plain-text form, when the intent gives no type. Extras that lack the
     * "type" key yield -1, which matches no case in either switch, so the layout stays as inflated
     * and the payload stays the raw primary text.
     */
    public int codeType = 7;
    public RelativeLayout inputLayout;
    public RelativeLayout inputLayout2;
    public RelativeLayout inputLayout3;
    public RelativeLayout inputLayout4;
    public RelativeLayout inputLayout5;
    public RelativeLayout inputLayout6;
    public RelativeLayout inputLayout7;
    public ImageView logoUrlImage;
    public AppCompatCheckBox logoCheckBox;
    /**
     * Drawable chosen per type in onCreate and handed to the result screen as the built-in logo.
     */
    public int logoResId;
    public CardView generateButton;
    /**
     * Set only after a successful crop. While it is null, saveCode passes null for the custom
     * logo.
     */
    public Uri imageUri;
    public TextView headerText;
    public ImageView headerImage;
    public CreateCodeCountdownTimer countdownTimer;
    public AdsManager adManager;
    /**
     * Read once from the "open_first_app_new" preference. A value of 1 or more makes each generate
     * show an interstitial before saving.
     */
    public int showAdOnGenerate;
    /**
     * Starts false. When it is true and the keyboard hides, onStateChanged posts a
     * CreateCodeDelayedTask on scrollView.
     */
    public boolean needsScroll = false;
    public ImageView keyboardToggle;
    public LinearLayout suggestLayout;
    public Button suggestButton1;
    public Button suggestButton2;
    public NestedScrollView scrollView;
    public Spinner wifiTypeSpinner;

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick up its attributes.
        setTheme(ResultUtils.getThemeStyle(this));
        super.onCreate(bundle);
        ResultUtils.getInstance().setLayoutFullscreen(this);
        this.activity = this;
        this.context = getApplicationContext();
        this.adManager = AdsManager.getInstance(this);
        // Captured once per activity instance, so a preference change takes effect only on the
        // next launch of this screen.
        this.showAdOnGenerate = PreferenceHelper.getInstance(getApplicationContext()).getInt("open_first_app_new");
        // Started before the layout is inflated and cancelled in onDestroy, so it lives only as
        // long as this activity.
        CreateCodeCountdownTimer timer = new CreateCodeCountdownTimer(this);
        this.countdownTimer = timer;
        timer.start();
        setContentView(R.layout.activity_create_code);
        // Sizes the status bar spacer to the real status bar height, because the layout is drawn
        // fullscreen beneath it.
        findViewById(R.id.statusBar).setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, ScanUtils.getStatusBarHeight(this)));
        final LinearLayout mainLayout = findViewById(R.id.main_layout);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new GeneralHelper());
        String prefill = null;
        ResultData resultData = null;
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // With no action or no MIME type, the launch counts as an internal one, and the form type
        // comes from the "type" extra. Without any extras, codeType keeps its default of 7.
        if (action == null || type == null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                try {
                    // Any exception here is swallowed and codeType keeps its previous value.
                    this.codeType = extras.getInt("type", -1);
                } catch (Exception ignored) {
                }
            }
        } else if (action.equalsIgnoreCase(Intent.ACTION_SEND) && type.equalsIgnoreCase("text/plain")) {
            // Shared plain text: a URL opens the URL form, anything else the text form
            ResultData sharedData = new ResultData();
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            // A valid URL is normalized through toWebUri before it is stored. Shares with another
            // action or MIME type skip both branches, leaving codeType at 7 and nothing to
            // prefill.
            if (ScanUtils.isValidUrl(text)) {
                this.codeType = 8;
                sharedData.website = ScanUtils.toWebUri(text).toString();
                resultData = sharedData;
            } else {
                this.codeType = 7;
                sharedData.plainText = text;
                resultData = sharedData;
            }
        }
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new ActionBarClickListener(0, this));
        this.headerText = findViewById(R.id.txtHeader);
        this.headerImage = findViewById(R.id.imgHeader);
        this.headerImage.setBackgroundResource(ResultUtils.getPrimaryDrawableRes(this.context));
        this.headerImage.setImageTintList(ColorStateList.valueOf(ScanUtils.getAccentColor(this.activity)));
        this.primaryInput = findViewById(R.id.inputText);
        this.secondInput = findViewById(R.id.inputText2);
        this.thirdInput = findViewById(R.id.inputText3);
        this.fourthInput = findViewById(R.id.inputText4);
        this.orgInput = findViewById(R.id.org);
        this.noteInput = findViewById(R.id.note);
        this.inputLayout = findViewById(R.id.inputLayout);
        this.inputLayout2 = findViewById(R.id.inputLayout2);
        this.inputLayout3 = findViewById(R.id.inputLayout3);
        this.inputLayout4 = findViewById(R.id.inputLayout4);
        this.inputLayout5 = findViewById(R.id.inputLayout5);
        this.inputLayout6 = findViewById(R.id.inputLayout6);
        this.inputLayout7 = findViewById(R.id.inputLayout7);
        this.logoUrlImage = findViewById(R.id.img_add_logo_url);
        this.logoCheckBox = findViewById(R.id.ckb_logo);
        ViewCompat.setLayoutDirection(this.logoCheckBox, ViewCompat.LAYOUT_DIRECTION_RTL);
        this.generateButton = findViewById(R.id.generate_btn);
        this.generateButton.setCardBackgroundColor(ColorStateList.valueOf(ScanUtils.getAccentColor(this)));
        this.wifiTypeSpinner = findViewById(R.id.wifi_type);

        this.keyboardToggle = findViewById(R.id.hiddinKeyboard);
        this.suggestLayout = findViewById(R.id.layoutSuggest);
        this.suggestButton1 = findViewById(R.id.suggest1);
        this.suggestButton2 = findViewById(R.id.suggest2);
        this.scrollView = findViewById(R.id.scroll);
        // Each case sets the built-in logo, the header icon and title, the field hints and input
        // types, and the row heights. Types other than 1, 2, 4, 6, 7, 8 and 9 leave the inflated
        // layout untouched.
        switch (this.codeType) {
            case 1:
                this.logoResId = R.drawable.ic_logo_contact;
                this.headerImage.setImageResource(R.drawable.ic_contact);
                this.headerText.setText(R.string.text_tab_item_create_contact);
                this.primaryInput.setHint(R.string.type_here_name);
                this.primaryInput.setInputType(InputType.TYPE_CLASS_TEXT);
                this.secondInput.setHint(R.string.type_here_sms_phone_number);
                this.secondInput.setInputType(InputType.TYPE_CLASS_PHONE);
                this.thirdInput.setHint(R.string.type_here_address);
                this.thirdInput.setInputType(InputType.TYPE_CLASS_TEXT);
                this.fourthInput.setHint(R.string.type_here_email);
                this.fourthInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                // Rows are shown at the primary row's height with a 40 px top margin. Unused rows
                // are collapsed to height 0 instead of being hidden with visibility.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.inputLayout.getLayoutParams().height);
                layoutParams.setMargins(0, 40, 0, 0);
                inputLayout2.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.inputLayout.getLayoutParams().height);
                layoutParams2.setMargins(0, 40, 0, 0);
                inputLayout3.setLayoutParams(layoutParams2);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.inputLayout.getLayoutParams().height);
                layoutParams3.setMargins(0, 40, 0, 0);
                inputLayout4.setLayoutParams(layoutParams3);
                // The contact form shows rows 2, 3, 4, 6 and 7 and collapses only row 5.
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams4.setMargins(0, 0, 0, 0);
                inputLayout5.setLayoutParams(layoutParams4);
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.inputLayout.getLayoutParams().height);
                layoutParams5.setMargins(0, 40, 0, 0);
                inputLayout6.setLayoutParams(layoutParams5);
                LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.inputLayout.getLayoutParams().height);
                layoutParams6.setMargins(0, 40, 0, 0);
                inputLayout7.setLayoutParams(layoutParams6);

                break;
            // Email form: address, subject and body.
            case 2:
                this.logoResId = R.drawable.ic_logo_email;
                this.headerImage.setImageResource(R.drawable.ic_mail);
                this.headerText.setText(R.string.text_tab_item_create_email);
                this.primaryInput.setHint(R.string.type_here_email);
                this.primaryInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                this.secondInput.setHint(R.string.type_here_email_subject);
                this.secondInput.setInputType(InputType.TYPE_CLASS_TEXT);
                this.thirdInput.setHint(R.string.type_here_email_content);
                this.thirdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.inputLayout.getLayoutParams().height);
                layoutParams7.setMargins(0, 40, 0, 0);
                inputLayout2.setLayoutParams(layoutParams7);
                // The body row is three times the primary row's height. For example, a 50 px
                // primary row gives a 150 px body row.
                LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.inputLayout.getLayoutParams().height * 3);
                layoutParams8.setMargins(0, 40, 0, 0);
                inputLayout3.setLayoutParams(layoutParams8);
                LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams9.setMargins(0, 0, 0, 0);
                inputLayout4.setLayoutParams(layoutParams9);
                LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams10.setMargins(0, 0, 0, 0);
                inputLayout5.setLayoutParams(layoutParams10);

                break;
            // Phone form: only the primary row stays open, and rows 2 to 5 collapse. Rows 6 and 7
            // are not touched in this case.
            case 4:
                this.logoResId = R.drawable.ic_logo_phone;
                this.headerImage.setImageResource(R.drawable.ic_call);
                this.headerText.setText(R.string.txt_note_phone);
                this.primaryInput.setHint(R.string.type_here_sms_phone_number);
                this.primaryInput.setInputType(InputType.TYPE_CLASS_PHONE);
                this.primaryInput.setLines(1);
                this.primaryInput.requestFocus();
                LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams11.setMargins(0, 0, 0, 0);
                inputLayout2.setLayoutParams(layoutParams11);
                LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams12.setMargins(0, 0, 0, 0);
                inputLayout3.setLayoutParams(layoutParams12);
                LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams13.setMargins(0, 0, 0, 0);
                inputLayout4.setLayoutParams(layoutParams13);
                LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams14.setMargins(0, 0, 0, 0);
                inputLayout5.setLayoutParams(layoutParams14);
                break;
            // SMS form: the phone number goes in the primary row and the message in row 2.
            case 6:
                this.logoResId = R.drawable.ic_logo_sms;
                this.headerImage.setImageResource(R.drawable.ic_chat);
                this.headerText.setText(R.string.text_tab_item_create_message);
                this.primaryInput.setHint(R.string.type_here_sms_phone_number);
                this.primaryInput.setInputType(InputType.TYPE_CLASS_PHONE);
                this.secondInput.setHint(R.string.type_here_sms_text);
                // Both multi-line flags, so Enter inserts a newline.
                this.secondInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                // The message row gets triple height, like the email body, to fit several lines.
                LinearLayout.LayoutParams layoutParams15 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.inputLayout.getLayoutParams().height * 3);
                layoutParams15.setMargins(0, 40, 0, 0);
                inputLayout2.setLayoutParams(layoutParams15);
                LinearLayout.LayoutParams layoutParams16 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams16.setMargins(0, 0, 0, 0);
                inputLayout3.setLayoutParams(layoutParams16);
                LinearLayout.LayoutParams layoutParams17 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams17.setMargins(0, 0, 0, 0);
                inputLayout4.setLayoutParams(layoutParams17);
                LinearLayout.LayoutParams layoutParams18 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams18.setMargins(0, 0, 0, 0);
                inputLayout5.setLayoutParams(layoutParams18);
                break;
            // Plain-text form: a single multi-line field, with rows 2 to 5 collapsed.
            case 7:
                this.logoResId = R.drawable.ic_logo_text;
                this.headerImage.setImageResource(R.drawable.ic_document);
                this.headerText.setText(R.string.txt_note_document);
                this.primaryInput.setHint(R.string.type_here_text);
                this.primaryInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                this.primaryInput.requestFocus();

                // The primary row is fixed at 300 px with no margin, so it is taller than its
                // usual height to hold longer text.
                LinearLayout.LayoutParams layoutParams19 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
                inputLayout.setLayoutParams(layoutParams19);
                LinearLayout.LayoutParams layoutParams20 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams20.setMargins(0, 0, 0, 0);
                inputLayout2.setLayoutParams(layoutParams20);
                LinearLayout.LayoutParams layoutParams21 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams21.setMargins(0, 0, 0, 0);
                inputLayout3.setLayoutParams(layoutParams21);
                LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams22.setMargins(0, 0, 0, 0);
                inputLayout4.setLayoutParams(layoutParams22);
                LinearLayout.LayoutParams layoutParams23 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams23.setMargins(0, 0, 0, 0);
                inputLayout5.setLayoutParams(layoutParams23);
                // Only a shared plain-text intent produces resultData, so internal launches start
                // empty.
                if (resultData != null) {
                    prefill = resultData.plainText;
                    this.primaryInput.setText(prefill);
                    break;
                }
                break;
            case 8:
                // The URL form swaps the logo checkbox for the logo image picker.
                this.logoCheckBox.setVisibility(View.GONE);
                this.logoUrlImage.setVisibility(View.VISIBLE);
                this.logoResId = R.drawable.ic_logo_url;
                this.logoUrlImage.setOnClickListener(new ClickHandler(3, this));
                // Only the URL form wires the text watcher and the two suggestion buttons. Other
                // forms leave suggestLayout in its inflated state.
                this.primaryInput.addTextChangedListener(new CreateCodeTextWatcher(this));
                this.suggestButton1.setOnClickListener(new CreateCodeHttpListener(this));
                this.suggestButton2.setOnClickListener(new CreateCodeComListener(this));
                this.headerImage.setImageResource(R.drawable.ic_url);
                this.headerText.setText(R.string.text_tab_item_create_url);
                this.primaryInput.setHint(R.string.type_here_url);
                this.primaryInput.setInputType(InputType.TYPE_CLASS_TEXT);
                this.suggestLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams24 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams24.setMargins(0, 0, 0, 0);
                inputLayout2.setLayoutParams(layoutParams24);
                LinearLayout.LayoutParams layoutParams25 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams25.setMargins(0, 0, 0, 0);
                inputLayout3.setLayoutParams(layoutParams25);
                LinearLayout.LayoutParams layoutParams26 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams26.setMargins(0, 0, 0, 0);
                inputLayout4.setLayoutParams(layoutParams26);
                LinearLayout.LayoutParams layoutParams27 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams27.setMargins(0, 0, 0, 0);
                inputLayout5.setLayoutParams(layoutParams27);
                // The suggestion row keeps its own inflated height and gains a 60 px top margin
                // below the URL field.
                LinearLayout.LayoutParams layoutParams28 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.suggestLayout.getLayoutParams().height);
                layoutParams28.setMargins(0, 60, 0, 0);
                suggestLayout.setLayoutParams(layoutParams28);
                // Prefills the website normalized earlier from the shared text, so the user can
                // edit it before generating.
                if (resultData != null) {
                    prefill = resultData.website;
                    this.primaryInput.setText(prefill);
                    break;
                }
                break;
            // Wi-Fi form: the network name goes in the primary row and the password in row 2. Row
            // 5 is opened at the primary row's height.
            case 9:
                this.logoResId = R.drawable.ic_logo_wifi;
                this.headerImage.setImageResource(R.drawable.ic_wifi);
                this.headerText.setText(R.string.text_tab_item_create_wifi);
                this.primaryInput.setHint(R.string.type_here_wifi_ssid);
                this.primaryInput.setInputType(InputType.TYPE_CLASS_TEXT);
                this.secondInput.setHint(R.string.type_here_wifi_password);
                this.secondInput.setTextSize(18.0f);
                this.secondInput.setInputType(InputType.TYPE_CLASS_TEXT);
                LinearLayout.LayoutParams layoutParams29 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.inputLayout.getLayoutParams().height);
                layoutParams29.setMargins(0, 40, 0, 0);
                inputLayout2.setLayoutParams(layoutParams29);
                LinearLayout.LayoutParams layoutParams30 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams30.setMargins(0, 0, 0, 0);
                inputLayout3.setLayoutParams(layoutParams30);
                LinearLayout.LayoutParams layoutParams31 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams31.setMargins(0, 0, 0, 0);
                inputLayout4.setLayoutParams(layoutParams31);
                LinearLayout.LayoutParams layoutParams32 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.inputLayout.getLayoutParams().height);
                layoutParams32.setMargins(0, 40, 0, 0);
                inputLayout5.setLayoutParams(layoutParams32);
                break;
        }
        // Focus is requested again for every type. The cursor then moves to the end of any
        // prefilled text; with an empty field the selection is 0.
        this.primaryInput.requestFocus();
        EditText editText = this.primaryInput;
        editText.setSelection(editText.getText().length());
        this.keyboardToggle.setOnClickListener(new CreateCodeHideKeyboardListener(this));
        // The note and organization fields share one listener class, each with its own instance.
        this.noteInput.setOnFocusChangeListener(new CreateCodeFocusChangeListener(this));
        this.orgInput.setOnFocusChangeListener(new CreateCodeFocusChangeListener(this));
        // Watches layout passes on the content root. The listener receives this activity, which
        // implements onStateChanged.
        View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(activityRootView, this));
    }

    /**
     * The logo, dialog and checkbox state are handed to the listener attached to view.
     */
    public final void setupLogoOption(int logoRes, Dialog dialog, View view, boolean checkLogo) {
        // Each call installs a fresh CreateCodeSelectListener on view, replacing any earlier click
        // listener there.
        view.setOnClickListener(new CreateCodeSelectListener(this, logoRes, checkLogo, dialog));
    }

    @Override
    public void onClick(View view) {
        // Only the generate button is handled. Other views routed here do nothing.
        if (view.getId() == R.id.generate_btn) {
            // A blank primary field blocks generation for every type, even when the other fields
            // are filled.
            if (!ScanUtils.isBlank(this.primaryInput.getText().toString())) {
                // The listener is detached at once, so repeated taps while the ad or the result
                // screen opens cannot generate twice. onResume attaches it again.
                this.generateButton.setOnClickListener(null);
                // Defaults to the raw primary text, which is the save string for the URL form and
                // for unmatched types.
                String saveContent = this.primaryInput.getText().toString();
                this.content = saveContent;
                switch (this.codeType) {
                    case 1:
                        // Builds a vCard 3.0 block. For example, name "Ann" and phone "123" give
                        // "BEGIN:VCARD\nVERSION:3.0\nN:Ann\nTEL:123\n...END:VCARD", with empty
                        // fields kept as empty lines such as "EMAIL:".
                        this.content = "BEGIN:VCARD\nVERSION:3.0\nN:" + this.primaryInput.getText().toString() + "\nTEL:" + this.secondInput.getText().toString() + "\nEMAIL:" + this.fourthInput.getText().toString() + "\nADR:" + this.thirdInput.getText().toString() + "\nORG:" + this.orgInput.getText().toString() + "\nNOTE:" + this.noteInput.getText().toString() + "\nEND:VCARD";
                        // Save order is name, phone, address, email and organization, then a
                        // single-space slot, then the note and a trailing space. This differs from
                        // the vCard line order above.
                        saveContent = this.primaryInput.getText().toString() + "<,;>" + this.secondInput.getText().toString() + "<,;>" + this.thirdInput.getText().toString() + "<,;>" + this.fourthInput.getText().toString() + "<,;>" + this.orgInput.getText().toString() + "<,;> <,;>" + this.noteInput.getText().toString() + "<,;> ";
                        break;
                    case 2:
                        this.content = "MATMSG:" + "TO:" + this.primaryInput.getText().toString() + ";" + "SUB:" + this.secondInput.getText().toString() + ";" + "BODY:" + this.thirdInput.getText().toString() + ";;";
                        String emailBody = this.thirdInput.getText().toString();
                        // A blank body becomes one space in the save string, so the third "<,;>"
                        // segment is never empty.
                        if (ScanUtils.isBlank(emailBody)) {
                            emailBody = " ";
                        }
                        saveContent = this.primaryInput.getText().toString() + "<,;>" + this.secondInput.getText().toString() + "<,;>" + emailBody;
                        break;
                    case 4:
                        // Prefixes the raw number, so "555" becomes "TEL:555".
                        this.content = "TEL:" + this.content;
                        saveContent = this.primaryInput.getText().toString();
                        break;
                    case 6:
                        // SMSTO format: number and message separated by a colon. For example,
                        // "555" and "hi" give "SMSTO:555:hi".
                        this.content = "SMSTO:" + this.primaryInput.getText().toString() + ":" + this.secondInput.getText().toString();
                        saveContent = this.primaryInput.getText().toString() + "<,;>" + this.secondInput.getText().toString();
                        break;
                    case 8:
                        if (!this.content.contains("https://") && !this.content.contains("http://") && !this.content.contains("www.")) {
                            this.content = "http://" + this.content;
                        }
                        saveContent = this.content;
                        break;
                    case 9:
                        String select;
                        // The spinner position maps to the security type: 0 is WPA, 1 is WEP, and
                        // any other position is None.
                        if (this.wifiTypeSpinner.getSelectedItemPosition() == 0) {
                            select = "WPA";
                        } else if (this.wifiTypeSpinner.getSelectedItemPosition() == 1) {
                            select = "WEP";
                        } else {
                            select = "None";
                        }
                        if (!select.equals("")) {
                            // For example, SSID "Home", WPA and password "pw" give
                            // "WIFI:S:Home;T:WPA;P:pw;;".
                            this.content = "WIFI:S:" + this.primaryInput.getText().toString() + ";T:" + select + ";P:" + this.secondInput.getText().toString() + ";;";
                        } else {
                            this.content = "WIFI:S:" + this.primaryInput.getText().toString() + ";P:" + this.secondInput.getText().toString() + ";;";
                        }
                        // The save string records the chosen security name as its third segment.
                        saveContent = this.primaryInput.getText().toString() + "<,;>" + this.secondInput.getText().toString() + "<,;>" + select;
                        break;
                }
                // Both the save text and the payload pass through escapeQuotes before being stored
                // in the ScanResult.
                String scanText = ScanUtils.escapeQuotes(saveContent);
                String scanRawText = ScanUtils.escapeQuotes(this.content);
                // The ScanResult carries the escaped save text, the form type, the escaped payload
                // and the string "256".
                ScanResult scanResult = new ScanResult(scanText, this.codeType, scanRawText, String.valueOf(256));
                if (this.showAdOnGenerate >= 1) {
                    // With ads on, saving waits for the interstitial's close callback. The
                    // generate listener stays detached until onResume.
                    this.adManager.showInterstitial(this, adManager.config.resultCreateId, adManager.config.resultCreateType, new AdsManager.OnAdCloseListener() {
                        @Override
                        public void onAdClose() {
                            saveCode(scanResult);
                        }
                    });
                } else {
                    saveCode(scanResult);
                }
            } else {
                // Blank input only shows a toast. The generate listener is still attached, so the
                // user can correct the field and tap again.
                Toast.makeText(this.context, R.string.type_here_email_content, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void saveCode(ScanResult scanResult) {
        // The create counter is incremented before the result screen opens. For example, a stored
        // 4 becomes 5.
        int newCount = PreferenceHelper.getInstance(this.context).getInt("count_create_qr");
        PreferenceHelper.getInstance(this.context).putInt(newCount + 1, "count_create_qr");
        // Passes whether the logo checkbox is ticked, the built-in logo drawable, and the cropped
        // image URI as a string or null, followed by two false flags.
        ResultUtils.getInstance().openResultCreate(this.activity, scanResult, this.logoCheckBox.isChecked(), this.logoResId, this.imageUri != null ? this.imageUri.toString() : null, false, false);
        // The success toast is shown right after the result screen is started, not after it
        // reports back.
        Toast.makeText(this.context, R.string.menu_generate_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onStateChanged(boolean keyboardShown) {
        // While the keyboard is up, the hide-keyboard toggle is shown.
        if (keyboardShown) {
            this.keyboardToggle.setVisibility(View.VISIBLE);
            return;
        }
        // Runs only when the keyboard has just hidden. Posting to scrollView defers the task until
        // after the current layout pass.
        if (this.needsScroll) {
            scrollView.post(new CreateCodeDelayedTask(this));
        }
        this.keyboardToggle.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The contact pick returns the phone number and display name. The contact form takes
        // name and number, the SMS form takes only the number, and other types ignore the pick.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Asks the picked row for its phone number and display name. Nothing is set when the
            // cursor is null or empty.
            Cursor cursor = this.activity.getContentResolver().query(intent.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                String contactPhone = cursor.getString(phoneIndex);
                String contactName = cursor.getString(nameIndex);
                if (this.codeType == 1) {
                    this.primaryInput.setText(contactName);
                    this.secondInput.setText(contactPhone);
                } else if (this.codeType == 6) {
                    this.primaryInput.setText(contactPhone);
                }
            }
            // Closed whether or not a row was found, so every non-null cursor is released.
            if (cursor != null) {
                cursor.close();
            }
        } else if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, intent);
            CropImageOptions cropImageOptions = new CropImageOptions();
            // Cropping shows guidelines, disables flipping and rotation, allows multi-touch, and
            // uses a custom done icon.
            cropImageOptions.guidelines = CropImageView.Guidelines.ON;
            cropImageOptions.allowFlipping = false;
            cropImageOptions.allowRotation = false;
            cropImageOptions.cropMenuCropButtonIcon = R.drawable.ic_done_crop_img;
            cropImageOptions.multiTouchEnabled = true;
            cropImageOptions.validate();
            cropImageOptions.validate();
            // The crop intent uses the cropper's bundle keys for source and options. It launches
            // with request code 203, so its result arrives in the next branch.
            Intent cropIntent = new Intent();
            cropIntent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            startActivityForResult(cropIntent, 203);
        } else if (requestCode == 203) {
            // Reads the crop result from the returned intent when there is one.
            CropImageView.CropResult result = intent != null
                    ? (CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            // Only a successful crop is applied. Cancelling keeps the previous imageUri and
            // checkbox state.
            if (resultCode == RESULT_OK) {
                // Ticking the checkbox makes saveCode include the cropped image as the logo.
                this.logoCheckBox.setChecked(true);
                this.imageUri = result.getUri();
                // The cropped image is shown in the logo picker, first through Glide and then
                // through setImageURI on the same view.
                Glide.with(this).load(this.imageUri).apply(new RequestOptions()).into(this.logoUrlImage);
                this.logoUrlImage.setImageURI(this.imageUri);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing drops the soft keyboard from whichever view has focus.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // Skipped when no view has focus, since there is no window token to hide the keyboard
        // from.
        if (currentFocus != null) {
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public final void onResume() {
        super.onResume();
        // onCreate never sets a listener on the generate button, so this is where it first becomes
        // clickable. Resuming also re-enables it after onClick detached it.
        CardView button = this.generateButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The navigation bar color is applied each time the activity starts, not only on creation.
        ResultUtils.applyNavigationBarColor(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreateCodeCountdownTimer timer = this.countdownTimer;
        // The timer is cancelled when the activity is destroyed, so it cannot outlive this
        // activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes the form at once, and any typed content is discarded.
        finish();
    }
}
