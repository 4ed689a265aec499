/*
 * Shows a generated code, composes its final image and lets the user share, save or print it.
 * onCreate reads the parcelable "dataObject" and the logo, view-mode and padding flags from the
 * intent extras, then builds the result layout and starts the tasks that render the code.
 * createResultBitmap merges the rendered sourceBitmap with a centered logo or a white border; the
 * share handler and saveImageToGallery both call it at the moment they run. The public fields are
 * the state shared between onCreate, these methods and the listener objects that receive the
 * activity. Back navigation shows an interstitial ad or a rate dialog, chosen by isViewCode and
 * the "is_save_image_qr" preference.
 */
package com.lanvotra.qrcodereader.activity;

import app.listener.DismissClickListener;
import app.listener.BarcodeClickListener;
import app.listener.ResultCreateCountdownTimer;
import app.listener.ResultCreateLayoutRunnable;
import app.listener.ResultCreatePrintListener;
import app.prefs.PreferenceHelper;
import app.result.ResultData;
import app.result.ResultUtils;
import app.result.ScanResult;
import app.result.ScanUtils;
import ads.AdsManager;
import ads.InterstitialAdConfig;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.lanvotra.qrcodereader.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The activity is passed as `this` to the banner timer, the layout runnable, the print listener,
 * the save listener and the image task. saveImageToGallery reads its public fields through that
 * reference, so the fields are not private.
 */
public class ResultCreateActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView titleView;
    public CardView saveCard;
    public AdsManager adManager;
    public ImageView logoView;
    public CardView shareCard;
    public ResultData resultView;
    public ImageView outputImage;
    public LinearLayout resultContainer;
    public Context appContext;
    public ImageView logoBackgroundView, printerButton;
    public ResultCreateCountdownTimer bannerTimer;
    public ResultCreateActivity activity;
    /**
     * Never assigned in this class, so it stays null until code elsewhere sets it; while it is
     * null, createResultBitmap shows "Image error" and returns null.
     */
    public Bitmap sourceBitmap = null;
    public ScanResult scanResult;
    /**
     * hasLogo and logoSelected come from the "has_logo" extra, and isViewCode chooses the ad path
     * in onCreate and onBackPressed. addPadding only matters when no logo is drawn, because the
     * logo branch is checked first.
     */
    public boolean hasLogo = false, logoSelected = false, isViewCode = false, addPadding = false;
    /**
     * Content URI of a picked logo, from the "uri" extra; when it is null the logo comes from
     * logoResId instead.
     */
    public Uri logoUri = null;
    /**
     * codeFormat is parsed from scanResult.valueFormat and stays 0 if parsing fails, which sends
     * it down the non-256, non-16 branch in onCreate.
     */
    public int codeFormat, logoResId;

    /**
     * Returns one of four results: a new merged bitmap with the logo, null when nothing is drawn
     * yet, a new padded bitmap, or sourceBitmap itself (the same object, not a copy).
     */
    public final Bitmap createResultBitmap() {
        Bitmap mergedBitmap = null;

        if (hasLogo && sourceBitmap != null) {
            InputStream inputStream = null;
            Drawable logoDrawable = null;
            Drawable logoBgDrawable = null;
            if (logoUri != null) {
                // The logo drawables are only taken when the logo URI can still be opened
                try {
                    inputStream = getContentResolver().openInputStream(logoUri);
                    logoDrawable = logoView.getDrawable();
                    logoBgDrawable = logoBackgroundView.getDrawable();
                    // The stream is opened only to test the URI and is closed at once; nothing is
                    // read from it.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    throw th;
                }
            } else {
                // Without a URI only the logo drawable is taken; logoBgDrawable stays null and no
                // background square is drawn.
                logoDrawable = logoView.getDrawable();
            }
            Bitmap logoBackgroundBitmap = null;
            if (logoBgDrawable != null) {
                // sourceBitmap is set: without a drawn code the image error below is shown instead.
                int bgSize = (int) (sourceBitmap.getWidth() * 0.15f);
                logoBackgroundBitmap = Bitmap.createBitmap(bgSize, bgSize, Bitmap.Config.ARGB_8888);
                Canvas bgCanvas = new Canvas(logoBackgroundBitmap);
                logoBgDrawable.setBounds(0, 0, bgCanvas.getWidth(), bgCanvas.getHeight());
                logoBgDrawable.draw(bgCanvas);
            }
            // The logo is 13.75% of the code width against 15% for its background, so a rim of
            // background shows around it: a 1000 px code gives a 150 px background and a 137 px
            // logo (137.5 truncated).
            int logoSize = (int) (sourceBitmap.getWidth() * 0.1375f);
            Bitmap logoBitmap = Bitmap.createBitmap(logoSize, logoSize, Bitmap.Config.ARGB_8888);
            Canvas logoCanvas = new Canvas(logoBitmap);
            if (logoDrawable != null) {
                logoDrawable.setBounds(0, 0, logoCanvas.getWidth(), logoCanvas.getHeight());
                logoDrawable.draw(logoCanvas);
            }
            // Draw the logo (and its background) centered over the code
            mergedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas mergedCanvas = new Canvas(mergedBitmap);
            // The identity Matrix draws the code unscaled at the origin, filling the new bitmap of
            // the same size.
            mergedCanvas.drawBitmap(sourceBitmap, new Matrix(), null);
            if (logoBackgroundBitmap != null) {
                // Centering subtracts half the overlay size from the code's center: with a 1000 px
                // code and a 150 px background the offset is 500 - 75 = 425 on each axis.
                mergedCanvas.drawBitmap(logoBackgroundBitmap, (sourceBitmap.getWidth() / 2.0f) - (logoBackgroundBitmap.getWidth() / 2.0f), (sourceBitmap.getHeight() / 2.0f) - (logoBackgroundBitmap.getHeight() / 2.0f), null);
            }
            mergedCanvas.drawBitmap(logoBitmap, (sourceBitmap.getWidth() / 2.0f) - (logoBitmap.getWidth() / 2.0f), (sourceBitmap.getHeight() / 2.0f) - (logoBitmap.getHeight() / 2.0f), null);
            // After the merge the on-screen views are reset: a picked logo is reloaded into
            // logoView with Glide over a white rounded background, and a resource logo is set
            // again from logoResId.
            if (logoUri != null) {
                logoBackgroundView.setImageResource(R.drawable.bg_white_round);
                Glide.with(this).load(logoUri).apply(new RequestOptions()).into(logoView);
            } else {
                logoView.setImageResource(logoResId);
            }
        } else if (sourceBitmap == null) {
            mergedBitmap = null;
            Toast.makeText(this, "Image error", Toast.LENGTH_SHORT).show();
        } else if (addPadding) {
            // The border is 35 dp on every side, so if dpToPx gives 105 px, a 600 px code becomes
            // an 810 px square.
            int padding = ScanUtils.dpToPx(this, 35);
            Bitmap baseBitmap = sourceBitmap;
            mergedBitmap = Bitmap.createBitmap(baseBitmap.getWidth() + padding * 2, baseBitmap.getHeight() + padding * 2, baseBitmap.getConfig());
            Canvas canvas = new Canvas(mergedBitmap);
            // Opaque white, so the border does not come out transparent.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(baseBitmap, padding, padding, null);
        } else {
            mergedBitmap = sourceBitmap;
        }
        return mergedBitmap;
    }

    @Override
    public final void onBackPressed() {
        AdsManager adManager;
        int adType;
        String adId;
        AdsManager.OnAdCloseListener listener;
        // In view mode the ad uses the back-view-code id and type, the same pair that onCreate
        // requests in advance; finish is only called from the close callback.
        if (isViewCode) {
            adManager = AdsManager.getInstance(this);
            InterstitialAdConfig config = adManager.config;
            adId = config.backResultViewCodeId;
            adType = config.backResultViewCodeType;
            listener = new AdsManager.OnAdCloseListener() {
                @Override
                public void onAdClose() {
                    finish();
                }
            };
            adManager.showInterstitial(this, adId, adType, listener);
        } else if (!PreferenceHelper.getInstance(appContext).getBoolean("is_save_image_qr", false)) {
            ScanUtils.showRateAppDialog(this, false, new ScanUtils.RateDialogCallback() {
                @Override
                public void onProceed() {
                    finish();
                }

                @Override
                public void onSkip() {
                    finish();
                }
            });
        } else {
            adManager = AdsManager.getInstance(this);
            InterstitialAdConfig config = adManager.config;
            adId = config.backResultCreateId;
            adType = config.backResultCreateType;
            listener = new AdsManager.OnAdCloseListener() {
                @Override
                public void onAdClose() {
                    // The flag is cleared when the ad closes, so a later back press takes the
                    // rate-dialog path until the flag is set to true again.
                    PreferenceHelper.getInstance(appContext).putBoolean("is_save_image_qr", false);
                    finish();
                }
            };
            adManager.showInterstitial(this, adId, adType, listener);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Only the share card uses this listener (set at the end of onCreate); the save and print
        // buttons have their own listeners.
        if (v.getId() == R.id.shareQR) {
            adManager.openAdPending = true;
            // The card stays disabled after a tap and is only enabled again in onResume, which
            // blocks repeated taps while the share flow is open.
            shareCard.setEnabled(false);
            try {
                ScanUtils.shareBitmap(this, createResultBitmap());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the layout inflated below.
        setTheme(ResultUtils.getThemeStyle(this));
        super.onCreate(savedInstanceState);
        ResultUtils.getInstance();
        ResultUtils.setLayoutFullscreen(this);
        activity = this;
        appContext = getApplicationContext();
        setContentView(R.layout.activity_result_create);
        // Sizes the status-bar spacer to the real status bar height, since the layout is made
        // fullscreen above.
        findViewById(R.id.statusBar).setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, ScanUtils.getStatusBarHeight(this)));
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        TextView toolbarTitle = (TextView) findViewById(R.id.tv_title);
        backButton.setOnClickListener(new BarcodeClickListener(1, this));
        outputImage = (ImageView) findViewById(R.id.outputBitmap);
        logoView = (ImageView) findViewById(R.id.img_logo);
        logoBackgroundView = (ImageView) findViewById(R.id.img_logo_background);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the parcelable is missing or valueFormat is not an integer, the exception is
            // ignored and the fields keep whatever was assigned before the failure.
            try {
                scanResult = (ScanResult) extras.getParcelable("dataObject");
                resultView = ScanUtils.createResultLayout(this, scanResult.value, scanResult.rawValue, scanResult.typeValue);
                codeFormat = Integer.parseInt(scanResult.valueFormat);
            } catch (Exception ignored) {
            }
            // hasLogo is assigned inside the condition, so it is set only when both "has_logo" and
            // "logo" are present; logoSelected, logoResId and logoUri are set only when it is
            // true.
            if (extras.containsKey("has_logo") && extras.containsKey("logo") && (hasLogo = extras.getBoolean("has_logo"))) {
                logoSelected = true;
                logoResId = extras.getInt("logo");
                String uriString = extras.getString("uri");
                if (uriString != null) {
                    logoUri = Uri.parse(uriString);
                }
            }
            // isViewCode is also assigned inside the condition; when it is true the toolbar title
            // is cleared.
            if (extras.containsKey("is_view_code") && (isViewCode = extras.getBoolean("is_view_code"))) {
                toolbarTitle.setText("");
            }
            if (extras.containsKey("is_add_padding_code")) {
                addPadding = extras.getBoolean("is_add_padding_code");
            }
        }
        adManager = AdsManager.getInstance(this);
        // In create mode a countdown timer fills the banner container; in view mode no timer
        // exists and the back-press interstitial is requested early instead.
        if (!isViewCode) {
            LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.mBanner);
            bannerTimer = new ResultCreateCountdownTimer(this, bannerContainer);
            bannerTimer.start();
        } else {
            InterstitialAdConfig config = adManager.config;
            adManager.requestInterstitial(config.backResultViewCodeType, config.backResultViewCodeId);
        }
        // post queues the runnable on the UI thread, so it runs after onCreate returns and the
        // view is attached.
        outputImage.post(new ResultCreateLayoutRunnable(this));
        printerButton = (ImageView) findViewById(R.id.printer);
        saveCard = (CardView) findViewById(R.id.save_qr);
        shareCard = (CardView) findViewById(R.id.shareQR);
        saveCard.setCardBackgroundColor(ColorStateList.valueOf(ScanUtils.getAccentColor(this)));
        shareCard.setCardBackgroundColor(ColorStateList.valueOf(ScanUtils.getAccentColor(this)));
        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.mBanner);
        titleView = (TextView) findViewById(R.id.title_result);
        resultContainer = (LinearLayout) findViewById(R.id.result);
        // Quotes are stored escaped as &'; the code is drawn from the text as typed.
        runOnUiThread(new ResultImageLoadTask(this, scanResult.rawValue.replaceAll("&'", "\"")));
        resultContainer.addView(resultView.rootView);
        int actionType = scanResult.typeValue;
        // For type values 4, 7 and 8 the result layout is centered horizontally.
        if (actionType == 4 || actionType == 7 || actionType == 8) {
            resultContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // For formats other than 256 and 16 the result is centered and the title shows the
        // format's name; a codeFormat of 0 from a failed parse also lands here.
        if (codeFormat != 256 && codeFormat != 16) {
            resultContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            titleView.setText(ScanUtils.barcodeFormatName(codeFormat));
        }
        printerButton.setOnClickListener(new ResultCreatePrintListener(this));
        saveCard.setOnClickListener(new ResultCreateSaveClickListener(this));
        shareCard.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // bannerTimer exists only in create mode, so the null check covers view mode; cancelling
        // keeps the timer from firing after the activity is gone.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables the share card that onClick disabled, once the share target returns this
        // activity to the foreground.
        shareCard.setEnabled(true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ResultUtils.applyNavigationBarColor(this);
    }

    /**
     * Static, and it receives the activity explicitly; it composes the current image with
     * createResultBitmap and writes it as a PNG into the public Pictures folder, under a subfolder
     * named after the app.
     */
    public static void saveImageToGallery(ResultCreateActivity resultActivity) {
        File imageFile;
        Bitmap bitmap = resultActivity.createResultBitmap();
        boolean isAndroidQOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // From Android Q the image goes through MediaStore with a relative path, because direct
        // file paths in shared storage are no longer used there.
        if (isAndroidQOrAbove) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, as MediaStore defines these
            // columns.
            values.put(MediaStore.MediaColumns.DATE_ADDED, Long.valueOf(System.currentTimeMillis() / 1000));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.DATE_TAKEN, Long.valueOf(System.currentTimeMillis()));
            }
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + resultActivity.getString(R.string.app_name));
            // IS_PENDING keeps the entry hidden from other apps until it is set back to false
            // after the bytes are written.
            values.put(MediaStore.MediaColumns.IS_PENDING, true);
            Uri uri = resultActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream outputStream = null;
                try {
                    outputStream = resultActivity.getContentResolver().openOutputStream(uri);
                    if (outputStream != null) {
                        try {
                            // PNG is lossless, so the quality value 100 has no effect. A null
                            // bitmap throws here, is logged, and the stream is still closed.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            outputStream.close();
                        }
                    }
                    values.put(MediaStore.MediaColumns.IS_PENDING, false);
                    resultActivity.getContentResolver().update(uri, values, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Before Q the file is written directly under the public Pictures directory; mkdirs
            // creates the app subfolder on first use.
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + resultActivity.getString(R.string.app_name) + "/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The file name is the current time in milliseconds plus ".png", so each save creates
            // a new file.
            imageFile = new File(directory, System.currentTimeMillis() + ".png");
            OutputStream outStream = null;
            try {
                outStream = new FileOutputStream(imageFile);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    outStream.close();
                }
                ContentValues fileValues = new ContentValues();
                // The legacy DATA column registers the written file's absolute path so that it
                // appears in the gallery.
                fileValues.put(MediaStore.MediaColumns.DATA, imageFile.getAbsolutePath());
                resultActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileValues);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The success dialog is shown after either path, whether or not the write succeeded.
        Dialog successDialog = new Dialog(resultActivity.activity);
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = LayoutInflater.from(resultActivity.activity).inflate(R.layout.alert_success_save, null);
        // The dialog is the screen width minus dimen_30. If that is 60px on a 1080px screen, the
        // dialog is 1020px wide. Its height wraps the content.
        int screenWidth = ScanUtils.getScreenWidth(resultActivity.activity) - ((int) resultActivity.getResources().getDimension(R.dimen.dimen_30));
        successDialog.setContentView(dialogView, new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView closeButton = (TextView) dialogView.findViewById(R.id.btn_close);
        closeButton.setTextColor(ScanUtils.getAccentColor(resultActivity.activity));
        closeButton.setOnClickListener(new DismissClickListener(successDialog));
        // The dialog is not cancelable, so back presses and outside touches are ignored; only the
        // close button's listener can dismiss it.
        successDialog.setCancelable(false);
        successDialog.show();

    }
}
