/*
 * Builds the create screen, with one tile per content type (text, contact, URL, phone, SMS, email,
 * Wi-Fi) and per barcode format, plus a clipboard preview, a guide entry and an optional gift-box
 * ad button. onCreateView binds the views, tints the twenty tile icons with the accent colour,
 * preloads an interstitial and routes the content and barcode tiles to onClick. A click stores the
 * chosen type in selectedType, packs it as the "type" extra and hands the intent to launchAfterAd,
 * which starts the activity only from the interstitial's close callback. ClipboardFocusListener
 * reads activity and clipboardText from this fragment, so both must be set before the window focus
 * changes.
 */
package app.generate;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.CreateBarcodeActivity;
import com.lanvotra.qrcodereader.activity.CreateCodeActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;

import ads.AdsManager;
import ads.InterstitialAdConfig;
import app.action.IndexedClickListener;
import app.listener.BarcodeActionClickListener;
import app.listener.ResultClickListener;
import app.prefs.PreferenceHelper;
import app.result.ResultUtils;
import app.result.ScanUtils;

public class GenerateFragment extends Fragment implements View.OnClickListener
{
    /**
     * Set in onCreate; read by launchAfterAd, the clipboard reads and ClipboardFocusListener.
     */
    public MainActivity activity;
    /**
     * Taken from getContext in onCreate; used for AdsManager, drawables, preferences and the
     * network check.
     */
    public Context context;
    /**
     * Accent colour from ScanUtils, applied as the image tint of every entry in imageViews.
     */
    public int tintColor;
    /**
     * Set in onCreateView; launchAfterAd shows the interstitial through it, so the view must be
     * created before any tile click.
     */
    public AdsManager adManager;
    public LinearLayout contactButton;
    public LinearLayout emailButton;
    public LinearLayout phoneButton;
    public LinearLayout smsButton;
    public LinearLayout urlButton;
    public LinearLayout wifiButton;
    public LinearLayout textButton;
    public LinearLayout clipboardButton;
    /**
     * Guide entry; its click goes to ResultClickListener, not to onClick.
     */
    public RelativeLayout guideLayout;
    public ImageView activeIcon;

    /**
     * Twenty tile icons: indexes 0 to 7 hold img_1 to img_8, and 8 to 19 hold img_barcode_1 to
     * img_barcode_12.
     */
    public final ImageView[] imageViews = new ImageView[20];
    /**
     * Last type chosen in onClick, and 0 until the first click. Its meaning depends on the target
     * activity: content screens get 1 to 9, and barcode screens get powers of two from 1 to 4096.
     * So 2 means email for CreateCodeActivity but code39 for CreateBarcodeActivity.
     */
    public int selectedType;

    /**
     * Clipboard preview, filled here in onCreateView and again by ClipboardFocusListener.
     */
    public TextView clipboardText;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host activity is a MainActivity.
        this.activity = (MainActivity) this.getActivity();
        this.context = this.getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_generate, container, false);

        // Sizes the statusBar view to the system status bar height at full width, using
        // AppBarLayout params.
        view.findViewById(R.id.statusBar).setLayoutParams(
                new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, ScanUtils.getStatusBarHeight(this.activity)));

        // Preload the interstitial shown before a create screen is opened
        AdsManager adsManager = AdsManager.getInstance(this.context);
        // Kept so that launchAfterAd shows the same tapItemCreate placement that is requested
        // here.
        this.adManager = adsManager;
        InterstitialAdConfig config = adsManager.config;
        // requestInterstitial takes the type before the id, while showInterstitial in
        // launchAfterAd takes the id first.
        adsManager.requestInterstitial(config.tapItemCreateType, config.tapItemCreateId);

        this.tintColor = ScanUtils.getAccentColor(this.activity);

        // Each id must exist in the layout, because a null entry would make the tint loop below
        // throw NullPointerException.
        this.imageViews[0] = view.findViewById(R.id.img_1);
        this.imageViews[1] = view.findViewById(R.id.img_2);
        this.imageViews[2] = view.findViewById(R.id.img_3);
        this.imageViews[3] = view.findViewById(R.id.img_4);
        this.imageViews[4] = view.findViewById(R.id.img_5);
        this.imageViews[5] = view.findViewById(R.id.img_6);
        this.imageViews[6] = view.findViewById(R.id.img_7);
        this.imageViews[7] = view.findViewById(R.id.img_8);
        this.imageViews[8] = view.findViewById(R.id.img_barcode_1);
        this.imageViews[9] = view.findViewById(R.id.img_barcode_2);
        this.imageViews[10] = view.findViewById(R.id.img_barcode_3);
        this.imageViews[11] = view.findViewById(R.id.img_barcode_4);
        this.imageViews[12] = view.findViewById(R.id.img_barcode_5);
        this.imageViews[13] = view.findViewById(R.id.img_barcode_6);
        this.imageViews[14] = view.findViewById(R.id.img_barcode_7);
        this.imageViews[15] = view.findViewById(R.id.img_barcode_8);
        this.imageViews[16] = view.findViewById(R.id.img_barcode_9);
        this.imageViews[17] = view.findViewById(R.id.img_barcode_10);
        this.imageViews[18] = view.findViewById(R.id.img_barcode_11);
        this.imageViews[19] = view.findViewById(R.id.img_barcode_12);

        // A single background resource chosen by ResultUtils is shared by all twenty icons.
        int drawable = ResultUtils.getPrimaryDrawableRes(this.context);
        for (ImageView imageView : this.imageViews)
        {
            imageView.setBackgroundResource(drawable);
            imageView.setImageTintList(ColorStateList.valueOf(this.tintColor));
        }

        this.textButton = view.findViewById(R.id.text_btn);
        this.contactButton = view.findViewById(R.id.contact_btn);
        this.urlButton = view.findViewById(R.id.url_btn);
        this.emailButton = view.findViewById(R.id.email_btn);
        this.wifiButton = view.findViewById(R.id.wifi_btn);
        this.smsButton = view.findViewById(R.id.sms_btn);
        this.phoneButton = view.findViewById(R.id.phone_btn);
        this.clipboardText = view.findViewById(R.id.content_clipboard);
        this.clipboardButton = view.findViewById(R.id.clipboard);

        this.guideLayout = view.findViewById(R.id.isGuide);
        this.activeIcon = view.findViewById(R.id.isActive);

        // All content and barcode tiles share this fragment as their listener, and onClick tells
        // them apart by view id.
        this.textButton.setOnClickListener(this);
        this.contactButton.setOnClickListener(this);
        this.urlButton.setOnClickListener(this);
        this.emailButton.setOnClickListener(this);
        this.wifiButton.setOnClickListener(this);
        this.smsButton.setOnClickListener(this);
        this.phoneButton.setOnClickListener(this);
        view.findViewById(R.id.ean_8_btn).setOnClickListener(this);
        view.findViewById(R.id.ean_13_btn).setOnClickListener(this);
        view.findViewById(R.id.upc_e_btn).setOnClickListener(this);
        view.findViewById(R.id.upc_a_btn).setOnClickListener(this);
        view.findViewById(R.id.code39_btn).setOnClickListener(this);
        view.findViewById(R.id.code93_btn).setOnClickListener(this);
        view.findViewById(R.id.code128_btn).setOnClickListener(this);
        view.findViewById(R.id.itf_btn).setOnClickListener(this);
        view.findViewById(R.id.codabar_btn).setOnClickListener(this);
        view.findViewById(R.id.pdf_417_btn).setOnClickListener(this);
        view.findViewById(R.id.data_matrix_btn).setOnClickListener(this);
        view.findViewById(R.id.aztec_btn).setOnClickListener(this);

        // The clipboard tile goes through IndexedClickListener with this fragment instead of
        // onClick, so the switch has no case for it.
        this.clipboardButton.setOnClickListener(new IndexedClickListener(4, this));
        PreferenceHelper helper = PreferenceHelper.getInstance(this.activity);
        // The active marker is made visible only while the stored num_click_guide_create count is
        // below 1; otherwise it keeps its layout visibility.
        if (helper.getInt("num_click_guide_create") < 1) this.activeIcon.setVisibility(View.VISIBLE);
        this.guideLayout.setOnClickListener(new ResultClickListener(3, this));

        // Reads the clipboard once at creation, in the same way as ClipboardFocusListener. Blank
        // text or any failure leaves the preview with its layout text.
        try
        {
            String text = ScanUtils.getClipboardText(this.activity);
            if (!ScanUtils.isBlank(text)) this.clipboardText.setText(text);
        }
        catch (Exception ignored)
        {
        }

        // Registered on the preview's tree observer, so every later window focus change refreshes
        // the preview.
        this.clipboardText.getViewTreeObserver().addOnWindowFocusChangeListener(
                new ClipboardFocusListener(this));

        ImageView showAds = view.findViewById(R.id.show_ads);
        AdsManager adsManager1 = AdsManager.getInstance(this.context);
        // All three conditions must hold: the gift-box flag, adsVisible and a live network.
        // Otherwise the button keeps its layout visibility and gets no click listener.
        if (adsManager1.nativeAdConfig.showGiftBox && adsManager1.adsVisible && ScanUtils.isNetworkConnected(this.context))
        {
            showAds.setVisibility(View.VISIBLE);
            showAds.setOnClickListener(new BarcodeActionClickListener(this, 1));
        }

        return view;
    }

    public final void launchAfterAd(Intent intent)
    {
        AdsManager adsManager = this.adManager;
        InterstitialAdConfig config = adsManager.config;
        // The create placement's id and type are passed in the reverse order from the preload in
        // onCreateView.
        adsManager.showInterstitial(this.activity, config.tapItemCreateId,
                config.tapItemCreateType, new AdsManager.OnAdCloseListener()
                {
                    @Override
                    public final void onAdClose()
                    {
                        // The create screen starts only inside the close callback, so opening it
                        // waits until AdsManager calls onAdClose.
                        GenerateFragment.this.activity.startActivity(intent);
                    }
                });
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent;
        // A new Bundle is made per click, so only this click's "type" value is sent.
        Bundle bundle = new Bundle();
        switch (view.getId())
        {
            case R.id.text_btn:
                // Content tiles open CreateCodeActivity; for example, text sends 7 under the
                // "type" key.
                this.selectedType = 7;
                intent = new Intent(this.activity, CreateCodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.contact_btn:
                this.selectedType = 1;
                intent = new Intent(this.activity, CreateCodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.url_btn:
                this.selectedType = 8;
                intent = new Intent(this.activity, CreateCodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.phone_btn:
                this.selectedType = 4;
                intent = new Intent(this.activity, CreateCodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.sms_btn:
                this.selectedType = 6;
                intent = new Intent(this.activity, CreateCodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.email_btn:
                this.selectedType = 2;
                intent = new Intent(this.activity, CreateCodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.wifi_btn:
                this.selectedType = 9;
                intent = new Intent(this.activity, CreateCodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            // From here on, every case, including default, opens CreateBarcodeActivity; pdf_417
            // sends 2048.
            case R.id.pdf_417_btn:
                this.selectedType = 2048;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.data_matrix_btn:
                this.selectedType = 16;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.aztec_btn:
                this.selectedType = 4096;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.code39_btn:
                this.selectedType = 2;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.code93_btn:
                this.selectedType = 4;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.code128_btn:
                this.selectedType = 1;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.ean_8_btn:
                this.selectedType = 64;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.ean_13_btn:
                this.selectedType = 32;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.upc_e_btn:
                this.selectedType = 1024;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.upc_a_btn:
                this.selectedType = 512;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.itf_btn:
                this.selectedType = 128;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            case R.id.codabar_btn:
                // Codabar sends 8, the same number the url tile sends; only the target class tells
                // them apart.
                this.selectedType = 8;
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
            default:
                // Any other view opens the barcode screen with the last selected type
                intent = new Intent(this.activity, CreateBarcodeActivity.class);
                // Before any tile click, selectedType is still 0, so 0 is what gets sent.
                bundle.putInt("type", this.selectedType);
                intent.putExtras(bundle);
                this.launchAfterAd(intent);
                return;
        }
    }
}
