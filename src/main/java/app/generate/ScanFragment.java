/*
 * The lifecycle drives the camera. onCreate makes the per-instance scanner, executor and image
 * picker, and onCreateView finds the views and wires their listeners. onResume shows the controls,
 * preloads ads, builds the beep and starts scanning. onPause stops scanning, unbinds the camera,
 * stops the overlay and frees the beep, and onDestroy closes the scanner and executor. The
 * scanning flag is the one gate shared with CameraResultRunnable and handleResults, and every stop
 * path clears it. Single-mode results go to ScanUtils.processScanResults, sometimes after an
 * interstitial whose close handler carries the same codes on.
 */
package app.generate;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.view.ViewFinderView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdsManager;
import ads.InterstitialAdConfig;
import app.listener.ActionBarClickListener;
import app.listener.DialogActionClickListener;
import app.listener.DialogClickListener;
import app.listener.GeneralClickListener;
import app.listener.GeneralHelper;
import app.listener.GeneratePrintSettingsClickListener;
import app.prefs.PreferenceHelper;
import app.result.ScanUtils;

/**
 * The camera scan tab. The camera preview runs under the viewfinder overlay while the tab is
 * shown; every frame goes through CameraResultHandler and CameraResultRunnable to the barcode
 * scanner, and the codes found come back to handleResults. In single mode scanning stops and the
 * codes are handed on to the result screens; in continuous mode ("is_scan_continuously") they are
 * added to the batch and scanning goes on.
 * MainActivity keeps one instance and adds it again on every return to the tab, so everything
 * tied to the view or to one creation is set up again each time.
 */
public class ScanFragment extends Fragment {

    /**
     * Taken from getActivity in onCreate; the cast fails if the fragment is hosted by any other
     * activity.
     */
    public MainActivity activity;
    public Context context;

    /**
     * Overlay controls made visible again on each resume; the torch and zoom act on camera and do
     * nothing while it is null.
     */
    public View cameraOverlay, zoomLayout, torchButton;
    /** Set once a scan result has gone through an interstitial; back on the scan tab clears it. */
    public boolean suppressAds = false;
    /**
     * Batch views, which showBatchState shows only in continuous mode.
     */
    public View resultPanel, batchControls;
    public TextView lastResultText, resultCountText;
    public CompoundButton continuousCheckBox;
    public ViewFinderView viewFinder;
    /** The shared ads manager; a gallery pick sets its openAdPending. */
    public AdsManager adsManager;

    public PreviewView previewView;
    public View startButton;
    public SeekBar zoomSeekBar;
    /**
     * Registered anew in onCreate and launched by onActionClick.
     */
    public ActivityResultLauncher<Intent> imageLauncher;
    /**
     * Made in onCreate and closed in onDestroy; CameraResultRunnable sends every frame to it.
     */
    public BarcodeScannerImpl barcodeScanner;
    /**
     * One analysis thread, so frames reach CameraResultHandler one at a time; shut down in
     * onDestroy.
     */
    public ExecutorService analysisExecutor;
    /**
     * Kept so stopCamera can unbind everything; null until the first successful startCamera.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * Non-null only while bound. startCamera sets it, stopCamera or a failed bind clears it, and
     * restartScan uses it to decide whether to bind again.
     */
    public Camera camera;
    /**
     * The torch state as last set here; it goes back to off on every bind, with the button's
     * activated look kept equal.
     */
    public boolean torchOn = false;
    /** Frames are decoded only while this is set. */
    public boolean scanning = false;
    /** The raw values of the last continuous-mode frame handed on, so a code held in view counts once. */
    public String lastBatchValues = null;
    /**
     * Rebuilt in each onResume and released in onPause, so playFeedback checks it for null;
     * soundId is the beep loaded into the current pool.
     */
    public SoundPool soundPool;
    public int soundId;
    /** Set when the camera permission was refused; only the start button asks again then. */
    public boolean permissionDenied = false;

    public ScanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and context are cached here, so they are only valid from onCreate on.
        this.activity = (MainActivity) getActivity();
        this.context = getContext();
        this.adsManager = AdsManager.getInstance(context);
        // Registered on every creation: a registration ends when this instance is destroyed, and
        // the same instance is added again later.
        this.imageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ScanImageResultHandler(this));
        // A new scanner and executor for each creation; onDestroy closes the scanner and shuts the
        // executor down.
        this.barcodeScanner = GeneralHelper.createBarcodeScanner();
        this.analysisExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        cameraOverlay = view.findViewById(R.id.camera_overlay);
        previewView = view.findViewById(R.id.preview_view);
        viewFinder = view.findViewById(R.id.view_finder);
        zoomLayout = view.findViewById(R.id.zoom_layout);
        zoomSeekBar = view.findViewById(R.id.zoom_seekbar);
        torchButton = view.findViewById(R.id.torch);
        resultPanel = view.findViewById(R.id.result_panel);
        batchControls = view.findViewById(R.id.batch_controls);
        lastResultText = view.findViewById(R.id.last_result);
        resultCountText = view.findViewById(R.id.result_count);
        continuousCheckBox = view.findViewById(R.id.continuous_check);
        startButton = view.findViewById(R.id.btn_start_scan);

        // Gallery pick, settings, the batch list and the start button
        view.findViewById(R.id.btn_gallery).setOnClickListener(new GeneralClickListener(3, this));
        view.findViewById(R.id.btn_settings).setOnClickListener(new GeneratePrintSettingsClickListener(2, this));
        resultPanel.setOnClickListener(new ActionBarClickListener(2, this));
        startButton.setOnClickListener(new DialogActionClickListener(3, this));
        continuousCheckBox.setOnCheckedChangeListener(new ContinuousScanToggleListener(this));

        // The torch toggles only while a camera is bound; with no camera a tap changes nothing, so
        // the flag and the button stay in step.
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera != null) {
                    torchOn = !torchOn;
                    camera.getCameraControl().enableTorch(torchOn);
                    torchButton.setActivated(torchOn);
                }
            }
        });
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the zoom, so startCamera's setProgress(0) sends no zoom
                // call. Progress divided by max maps the bar onto linear zoom 0 to 1; for example,
                // 50 of 100 gives 0.5.
                if (camera != null && fromUser) {
                    camera.getCameraControl().setLinearZoom(progress / (float) seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controls MainActivity hid when the tab was left
        cameraOverlay.setVisibility(View.VISIBLE);
        zoomLayout.setVisibility(View.VISIBLE);
        torchButton.setVisibility(View.VISIBLE);
        // The stored mode and batch are read again each time, since both can change while the tab
        // is away.
        showBatchState();

        // Preload the interstitials a scan result may show
        InterstitialAdConfig config = adsManager.config;
        // Requested on every resume, so the interstitials handleResults may show are loaded ahead
        // of time.
        adsManager.requestInterstitial(config.scanResultSecondType, config.scanResultSecondId);
        adsManager.requestInterstitial(config.showResultTime5811Type, config.showResultTime5811Id);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        // At most two overlapping beeps. A new pool is built on each resume because onPause
        // releases the old one.
        soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(audioAttributes).build();
        // load returns an id at once and loads the sample in the background.
        soundId = soundPool.load(context, R.raw.beep, 1);

        // After a refusal the permission is not asked for on every resume.
        if (permissionDenied) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            startScan();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first, so a frame already queued on the UI thread is dropped by
        // CameraResultRunnable's check.
        scanning = false;
        // Unbinding here frees the camera as soon as the tab pauses.
        stopCamera();
        // The overlay animations stop with the camera and are started again by startCamera or
        // restartScan.
        stopOverlay();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stopCamera can run again here, since it checks cameraProvider and viewFinder for null
        // and otherwise only sets fields.
        stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scanner and executor belong to this creation; onCreate makes new ones if the
        // fragment is created again.
        barcodeScanner.close();
        analysisExecutor.shutdown();
    }

    /**
     * Shows the batch controls in continuous mode, and the result panel with the newest batch
     * result once the batch holds one.
     */
    public void showBatchState() {
        boolean continuous = PreferenceHelper.getInstance(context).getBoolean("is_scan_continuously", false);
        // The batch list holds JSON strings. Its size is the count shown, and the entry at index 0
        // supplies the displayValue shown.
        ArrayList<String> batch = PreferenceHelper.getInstance(context).getList("many_result_list_of_scanned");
        if (continuous) {
            continuousCheckBox.setChecked(true);
            batchControls.setVisibility(View.VISIBLE);
            if (batch.size() > 0) {
                resultPanel.setVisibility(View.VISIBLE);
                resultCountText.setText(String.valueOf(batch.size()));
                try {
                    // A malformed entry leaves the previous text in place instead of failing the
                    // resume.
                    lastResultText.setText(new JSONObject(batch.get(0)).get("displayValue").toString());
                } catch (JSONException e) {
                }
            } else {
                resultPanel.setVisibility(View.GONE);
            }
        } else {
            batchControls.setVisibility(View.GONE);
            resultPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Starts scanning: asks for the camera permission when it is missing, then binds the camera.
     * A denial shows the permission dialog and leaves the start button.
     */
    public void startScan() {
        // Cleared at each attempt, so only a new denial sets it again.
        permissionDenied = false;
        // When the permission is already granted, the camera is bound directly without going
        // through Dexter.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
            return;
        }
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The grant may arrive after the tab was left, so the camera binds only
                        // while the fragment is resumed.
                        if (isResumed()) {
                            startCamera();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        permissionDenied = true;
                        // The view may be gone by the time the answer comes back.
                        if (getView() != null) {
                            startButton.setVisibility(View.VISIBLE);
                        }
                        ScanUtils.showPermissionDialog(activity, false);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // No rationale is shown; the request simply goes on.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /** Resumes scanning after a dialog closes; binds the camera again if it is not running. */
    public void restartScan() {
        // A null camera means the last bind failed or was undone, so the full path with its
        // permission check runs.
        if (camera == null) {
            startScan();
        } else {
            // The camera stayed bound, so only the gate and the overlay need turning back on.
            scanning = true;
            startOverlay();
        }
    }

    /**
     * Binds the preview and the frame analysis to the view's lifecycle, so the camera stops with
     * the view. A camera that cannot start shows the camera error dialog.
     */
    public void startCamera() {
        // This may be reached from a permission callback or a button with no view present; binding
        // needs getViewLifecycleOwner, which throws without one.
        if (getView() == null) {
            return;
        }
        try {
            // get() blocks the calling thread until the camera provider is ready.
            cameraProvider = ProcessCameraProvider.getInstance(context).get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            // KEEP_ONLY_LATEST drops frames that arrive while one is still open, so a slow scan
            // skips frames instead of queueing them.
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
            imageAnalysis.setAnalyzer(analysisExecutor, new CameraResultHandler(this));
            // unbindAll runs first, so a repeated call does not add a second set of use cases to
            // the camera.
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(getViewLifecycleOwner(), CameraSelector.DEFAULT_BACK_CAMERA,
                    preview, imageAnalysis);
        } catch (Exception e) {
            // Any failure, the wait on the provider included, leaves no camera and shows the start
            // button and the error dialog.
            camera = null;
            startButton.setVisibility(View.VISIBLE);
            showCameraErrorDialog();
            return;
        }
        // A fresh binding starts with the torch off and zoom at 0, so the controls are reset to
        // match.
        viewFinder.setCamera(camera);
        torchOn = false;
        torchButton.setActivated(false);
        zoomSeekBar.setProgress(0);
        startButton.setVisibility(View.GONE);
        // Cleared so that in continuous mode the first code seen after a restart counts, even if
        // it matches the last batch.
        lastBatchValues = null;
        // scanning is set only after the bind succeeds, so no frame is read before the camera is
        // ready.
        scanning = true;
        startOverlay();
    }

    public void stopCamera() {
        scanning = false;
        // Null before the first successful bind, so there may be nothing to unbind.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        camera = null;
        if (viewFinder != null) {
            viewFinder.setCamera(null);
        }
    }

    /** Laser and guide in single mode, the pulse in continuous mode; started once laid out. */
    public void startOverlay() {
        final ViewFinderView finder = viewFinder;
        // The mode is read when the posted runnable runs, so a change of mode made in between is
        // respected.
        finder.post(new Runnable() {
            @Override
            public void run() {
                if (PreferenceHelper.getInstance(context).getBoolean("is_scan_continuously", false)) {
                    finder.startPulse();
                } else {
                    finder.startLaser();
                    finder.startGuide();
                }
            }
        });
    }

    public void stopOverlay() {
        // Null before onCreateView, so an early pause does nothing here.
        if (viewFinder == null) {
            return;
        }
        viewFinder.stopLaser();
        // Each animator is ended only if it was ever made.
        if (viewFinder.pulseAnimator != null) {
            viewFinder.pulseAnimator.end();
        }
        viewFinder.guideVisible = false;
        if (viewFinder.guideAnimator != null) {
            viewFinder.guideAnimator.end();
        }
    }

    public void showCameraErrorDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_camera_error, null);
        int margin = (int) getResources().getDimension(R.dimen.dimen_30);
        // The dialog is the screen width minus the dimen_30 margin, and its height fits its
        // content.
        dialog.setContentView(view, new LinearLayout.LayoutParams(ScanUtils.getScreenWidth(activity) - margin,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button retry = view.findViewById(R.id.btn_retry);
        retry.setOnClickListener(new ToggleOrDismissListener(this, dialog, 1));
        Button close = view.findViewById(R.id.btn_close);
        close.setOnClickListener(new DialogClickListener(2, dialog));
        // Back and outside taps do not close it; only its buttons do.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The codes found in one frame (a non-empty list of ML Kit barcodes), on the UI thread.
     */
    public void handleResults(List list) {
        // Results that arrive after scanning stopped or after the view went away are ignored. A
        // single-mode result sets scanning to false, so any further result for the same scan is
        // dropped.
        if (!scanning || getView() == null) {
            return;
        }
        if (PreferenceHelper.getInstance(context).getBoolean("is_scan_continuously", false)) {
            // The key is one line per code in frame order. For example, codes X and Y give
            // "X\nY\n"; the same two codes in the next frame match it and are skipped, while a new
            // code or a new order changes it.
            StringBuilder values = new StringBuilder();
            for (Object item : list) {
                values.append(((Barcode) item).a.c()).append('\n');
            }
            // A code held in front of the camera is handed on once, not on every frame.
            if (values.toString().equals(lastBatchValues)) {
                return;
            }
            lastBatchValues = values.toString();
            playFeedback();
            // In continuous mode scanning stays on, and BatchResultAdder is passed along as the
            // callback for this batch.
            ScanUtils.processScanResults(activity, list, true, new BatchResultAdder(this));
            return;
        }
        // Single mode: scanning stops until the tab is resumed or restarted.
        scanning = false;
        stopOverlay();
        playFeedback();
        // num_scan_code is only read here, not changed; the counts tested below are 1, 4, 7 and
        // 10.
        int numScan = PreferenceHelper.getInstance(context).getInt("num_scan_code");
        InterstitialAdConfig config = adsManager.config;
        // Once suppressAds is set, later scans skip both ad paths until something clears it.
        if (!suppressAds && numScan == 1) {
            // The second scan
            suppressAds = true;
            adsManager.showInterstitial(activity, config.scanResultSecondId, config.scanResultSecondType,
                    new ScanResultsAdCloseHandler(this, list));
        } else if (!suppressAds && (numScan == 4 || numScan == 7 || numScan == 10)) {
            // The fifth, eighth and eleventh scans
            suppressAds = true;
            adsManager.showInterstitial(activity, config.showResultTime5811Id, config.showResultTime5811Type,
                    new ScanResultsAdCloseHandler(this, list));
        } else {
            // No ad is due, so the results go straight on, with false and no callback.
            ScanUtils.processScanResults(activity, list, false, null);
        }
    }

    /** Before each new batch result is shown: the result text fades in anew. */
    public void resetPreviousResult() {
        // Cancelling first stops an unfinished fade, so each new result restarts from fully
        // transparent.
        lastResultText.animate().cancel();
        lastResultText.setAlpha(0f);
        lastResultText.animate().alpha(1f).setDuration(300).start();
    }

    /** Beep ("sound", off by default) and vibrate ("vibrate", on by default) on a hit. */
    public void playFeedback() {
        boolean sound = PreferenceHelper.getInstance(context).getBoolean("sound", false);
        boolean vibrate = PreferenceHelper.getInstance(context).getBoolean("vibrate", true);
        if (sound && soundPool != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The current music volume is saved so that VolumeRestorer can set it back.
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The beep plays at a quarter of the music stream's range; the earlier level comes
            // back 1500 ms later.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 4, 0);
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            // The restore is posted on the main looper, so it runs 1500 ms later whether or not
            // the fragment is still resumed.
            new Handler(Looper.getMainLooper()).postDelayed(new VolumeRestorer(audioManager, streamVolume), 1500);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // A fixed 300 ms vibration through the one-argument vibrate call.
            vibrator.vibrate(300);
        }
    }

    /**
     * Lets code that holds the fragment start an activity from it.
     */
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /** Opens the gallery to pick an image to scan; ScanImageResultHandler takes the pick. */
    public void onActionClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Works only after onCreate, since imageLauncher is registered there.
        imageLauncher.launch(intent);
    }
}
