/*
 * Shows an image received either as another app's share or through an "image_uri" extra, and hands
 * the back, guide and scan controls to external listener objects. onCreate resolves imageUri and
 * loads it into the ImageView with Glide. onResume builds a SoundPool and onPause releases it, so
 * playFeedback can beep only between those two calls. playFeedback reads the sound and vibrate
 * preferences, drops the music stream to a quarter of its maximum while the beep plays, and hands
 * restoring the old level to VolumeRestorer. The dialog field is never assigned in this class;
 * dismissDialog and onPause only close it.
 */
package com.lanvotra.qrcodereader.activity;

import app.listener.GeneralClickListener;
import app.listener.ScanImageOptionListener;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lanvotra.qrcodereader.R;

import ads.AdsManager;
import app.result.ResultUtils;
import app.result.ScanUtils;
import app.dialog.LoadingDialog;
import guide.ScanImageGuideClickListener;
import app.prefs.PreferenceHelper;

public class ScanImageActivity extends AppCompatActivity {
    public Uri imageUri;
    public LoadingDialog dialog;
    public ScanImageActivity activity;

    public SoundPool soundPool;
    public int soundId;
    public boolean loaded = false;

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the views inflated by setContentView pick
        // it up.
        this.setTheme(ResultUtils.getThemeStyle(this));
        super.onCreate(savedInstanceState);
        this.activity = this;

        ResultUtils.getInstance().setLayoutFullscreen(this);
        setContentView(R.layout.activity_scan_image);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        String type = intent.getType();

        // The share path needs both action and type. If either is null, as in a plain in-app
        // start, the else branch reads the "image_uri" extra instead. A share with a non-image
        // type, or a non-send action, leaves imageUri null.
        if (action != null && type != null) {
            if (action.equalsIgnoreCase(Intent.ACTION_SEND) &&
                    (type.equalsIgnoreCase("image/*") || type.equalsIgnoreCase("image/jpeg") || type.equalsIgnoreCase("image/jpg") || type.equalsIgnoreCase("image/png"))) {
                // EXTRA_STREAM holds the Uri of the shared image.
                imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                AdsManager.getInstance(this);
            }
        } else {
            if (bundle != null) {
                if (bundle.containsKey("image_uri")) {
                    imageUri = Uri.parse(bundle.getString("image_uri"));
                }
            }
        }

        findViewById(R.id.back).setOnClickListener(new GeneralClickListener(1, this));

        ImageView image = findViewById(R.id.image);
        // A null imageUri skips loading, and any exception thrown while starting the load is
        // swallowed, so the ImageView simply stays empty.
        try {
            if (imageUri != null) {
                Glide.with(activity).asBitmap().load(imageUri).into(image);
            }
        } catch (Exception e) {}

        image.setOnClickListener(null);

        RelativeLayout guideLayout = findViewById(R.id.isGuide);
        ImageView activeIcon = findViewById(R.id.isActive);

        // The marker stays visible while the stored guide click count is below 1.
        if (PreferenceHelper.getInstance(activity).getInt("num_click_guide_scan_img") < 1) {
            activeIcon.setVisibility(View.VISIBLE);
        }

        guideLayout.setOnClickListener(new ScanImageGuideClickListener(this, 1, activeIcon));

        Button button = findViewById(R.id.scan);
        // The first two primary colors become the two ends of the button gradient.
        int[] primaryColors = ResultUtils.getPrimaryColors(activity);
        button.setBackground(ScanUtils.createGradientDrawable(this, primaryColors[0], primaryColors[1]));

        button.setOnClickListener(new ScanImageOptionListener(this, button, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A fresh SoundPool is built on every resume and released on pause. soundId is valid only
        // for this pool.
        ScanImageActivity context = activity;
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(audioAttributes)
                .build();

        soundId = soundPool.load(context, R.raw.beep, 1);
    }

    public final void playFeedback() {
        // Both preferences are read on the calling thread, and the work itself runs on the UI
        // thread. When unset, sound defaults to off and vibration to on.
        final boolean sound = PreferenceHelper.getInstance(activity).getBoolean("sound", false);
        final boolean vibrate = PreferenceHelper.getInstance(activity).getBoolean("vibrate", true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sound
                if (sound) {
                // soundPool is null after onPause, so feedback requested while paused skips the
                // beep but can still vibrate.
                if (soundPool != null) {
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

                    int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // Integer division: a maximum of 15 gives 3, and a maximum of 3 gives 0.
                    int quarterVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 4;

                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, quarterVolume, 0);

                    soundPool.play(soundId, 1f, 1f, 1, 0, 1f);

                    // After 1500 ms the level saved before lowering is put back on the main
                    // thread, which leaves the beep time to play at the lowered level.
                    new Handler(Looper.getMainLooper()).postDelayed(new VolumeRestorer(audioManager, streamVolume), 1500);
                }
            }
                // Vibrate
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrate) {
                    // A single 300 ms vibration.
                    vibrator.vibrate(300);
                }
            }
        });
    }

    /**
     * Closes the loading dialog if it is showing. Safe to call from any thread.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The dialog is dropped only when the activity is finishing; an ordinary pause keeps it.
        if (isFinishing() && dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // onResume builds a new SoundPool, so this one is released.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
       // Runs each time the activity becomes visible, so the navigation bar color is reapplied
       // after returning from other screens.
       ResultUtils.applyNavigationBarColor(this);
    }
}
