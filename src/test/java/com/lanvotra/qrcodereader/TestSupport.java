/*
 * Sets up and drives Robolectric tests of the QR reader app. Before each test it resets static
 * singletons and FileProvider's folder cache, and after each test it unbinds cameras and clears
 * the camera.frames and remote.config system properties. The static helpers act as the user and
 * the system would: they launch activities from intents, run the main looper in 20 ms app-time
 * steps with short real sleeps so worker threads can progress, and read back started intents, the
 * clipboard, shares and stored history. Code images are drawn with ZXing's writer and shared to
 * the app through the activity that resolves ACTION_SEND, then scanned. Remote config values go to
 * a file named by a system property before the splash starts.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.QRScannerApplication;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;
import com.lanvotra.qrcodereader.activity.ScanImageActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdsManager;
import ads.ConsentManager;
import app.generate.HistoryFragment;
import app.result.AdsConfigLoader;
import app.result.HeaderItem;
import app.result.ScanResult;

/**
 * Shared test steps. The test classes extend it, so each test starts as a new process of the app would (no ad
 * manager, consent state, test purchase or cached share folder of an earlier test) and leaves no camera running.
 */
public class TestSupport {
    /** The flags of a start that replaces the task (the splash's and the picker's starts). */
    static final int NEW_CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    /** Google's public sample ad unit id. */
    static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    /** The longest real time a step waits for the app's worker threads, with room for a slow machine. */
    private static final long WAIT_NANOS = Duration.ofSeconds(60).toNanos();

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Robolectric keeps static fields across the tests of a run, so each singleton is nulled
        // here before the test builds anything.
        AdsManager.instance = null;
        AdsConfigLoader.instance = null;
        ConsentManager.instance = null;
        QRScannerApplication.appOpenAdManager = null;
        c4.d_2.clearTestPurchases();
        // Each test has its own data folder, but FileProvider keeps the first one it saw for the rest of the run.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache is read with a null receiver because it is a static field, and it is made
        // accessible first so the reflective read works whatever its access.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The camera of a test's activity must not feed frames into the next test. */
    @After
    public void stopCameras() throws Exception {
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().unbindAll();
        // Camera reads this property only when a frame thread starts, so a later test that does
        // not call openScanTab gets no frames from this test's file.
        System.clearProperty("camera.frames");
        // Cleared so that only a test that calls remoteConfig gives the next fetch a file to read.
        System.clearProperty("remote.config");
    }

    /** Runs the main looper for the given app time, giving worker threads real time in between. */
    public static void idle(long millis) {
        // Time advances in whole 20 ms steps, so the app time is rounded up to a multiple of 20:
        // idle(30) runs two steps (40 ms of looper time, about 10 ms of real sleep), and idle(0)
        // runs none.
        for (long passed = 0; passed < millis; passed += 20) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the caller can still see it, and the loop goes
                // on idling.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs app time until the condition holds, waiting on the app's worker threads as long as a slow machine needs. */
    public static void await(BooleanSupplier done) {
        // The condition is checked before each 20 ms step, so a condition that is already true
        // costs no idling. On the real-time limit the loop just returns, and callers that need the
        // result check the condition again.
        long start = System.nanoTime();
        while (!done.getAsBoolean() && System.nanoTime() - start < WAIT_NANOS) {
            idle(20);
        }
    }

    /** Launches (create, start, resume, visible) the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The class comes from the intent's component, so an intent with no explicit component
            // throws a NullPointerException. The cast is unchecked, so a wrong T fails only at the
            // caller's use of the result.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class becomes a plain test failure rather than a checked exception that
            // every caller would have to declare.
            throw new AssertionError(e);
        }
    }

    /** What the launcher sends: the app's launcher activity, in a new task. */
    static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first launcher activity the manifest resolves; if there is none, get(0) throws
        // IndexOutOfBoundsException.
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        // Setting the class name makes the intent explicit, which launch needs to find the class.
        return launch.setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The next activity the app started, or null. */
    static Intent next() {
        // Each call removes the intent from Robolectric's queue, so two calls give two different
        // starts, and the second gives null if only one happened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app starts, waited for. */
    static Intent nextStarted() {
        // A one-element array lets the lambda hand out the intent, because captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        // The intent is assigned inside the condition because the check itself takes it off the
        // queue; a plain null test would lose it.
        await(() -> (next[0] = next()) != null);
        if (next[0] == null) {
            throw new AssertionError("no activity started");
        }
        return next[0];
    }

    /** Clicks the view and gives back the activity that the click started, or null. */
    static Intent click(Activity screen, int id) {
        // performClick runs the listener at once, so a start that the app posts or makes on a
        // worker thread is not queued yet and gives null here; nextStarted waits for such starts.
        screen.findViewById(id).performClick();
        return next();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // With nothing copied, getPrimaryClip returns null and this throws a NullPointerException.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text of a share: a chooser around ACTION_SEND text/plain. */
    static String shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The history entry at the index, as stored. */
    static org.json.JSONObject historyEntry(int index) throws Exception {
        // Each stored entry is a JSON string; rawValues parses the same list format.
        return new org.json.JSONObject(app.prefs.PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .getList("result_list_of_scanned_new").get(index));
    }

    /** The text views under the view, in layout order. */
    static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        // The search is depth-first and in child order. A TextView subclass such as Button or
        // EditText is collected itself, and since it is not a ViewGroup nothing below it is
        // searched.
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The screen finished and handed its caller a result. */
    static void assertReturned(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** An image of the codes side by side on white, written as PNG. */
    static File codeImage(File dir, String name, BarcodeFormat format, String... texts) throws Exception {
        // Each code gets a cell (380 px for QR, 480 px for 1D) with a 40 px margin. For two QR
        // texts the bitmap is 840x380, the codes start at x 40 and 420, and there are 80 px
        // between them. For a 1D code the bitmap is 560x240 and the code is at (40, 40).
        boolean square = format == BarcodeFormat.QR_CODE;
        Bitmap bitmap = Bitmap.createBitmap(texts.length * (square ? 380 : 480) + 80, square ? 380 : 240,
                Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap is transparent black, and ZXing's RGB luminance ignores alpha, so
        // without this fill the whole image would read as dark.
        bitmap.eraseColor(0xFFFFFFFF);
        for (int i = 0; i < texts.length; i++) {
            BitMatrix matrix = new MultiFormatWriter().encode(texts[i], format, square ? 300 : 400, square ? 300 : 160);
            // The loops use the matrix's own size, which ZXing may make larger than the size asked
            // for when the text is long.
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) {
                        // Only dark modules are painted; light modules keep the white fill.
                        bitmap.setPixel(40 + i * (square ? 380 : 480) + x, 40 + y, 0xFF000000);
                    }
                }
            }
        }
        // The result of mkdirs is not checked; it is false when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What another app sends when it shares an image with this one, sent where the system sends it. */
    static Intent share(File image) {
        Application app = RuntimeEnvironment.getApplication();
        // The setPackage call limits the resolve below to this app's activities, the way a share
        // aimed at this app is routed.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image)).setPackage(app.getPackageName());
        // If no activity of the app accepts an image/png send, resolveActivity gives null and this
        // throws a NullPointerException.
        android.content.pm.ActivityInfo target = app.getPackageManager().resolveActivity(send, 0).activityInfo;
        return send.setClassName(target.packageName, target.name);
    }

    /** Presses Scan on the image screen and gives back the screen the app started for the result. */
    static Intent scan(ScanImageActivity screen) {
        screen.findViewById(R.id.scan).performClick();
        // The result screen is awaited rather than read at once as click does, since it may be
        // started after the click returns.
        return nextStarted();
    }

    /** Shares an image of the codes (each a new file) to the app and presses Scan: the screen the app started. */
    static Intent scanShared(BarcodeFormat format, String... texts) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared-images");
        // Files are numbered by how many entries the folder holds: the first call writes
        // code0.png, the next code1.png. A missing folder also counts as zero.
        String name = "code" + (dir.exists() ? dir.list().length : 0) + ".png";
        // Writes the image, builds the share, launches the image screen, and presses Scan, in that
        // order.
        return scan(launch(share(codeImage(dir, name, format, texts))));
    }

    /** Scans the QR codes one by one (oldest first) from images shared to the app, then opens the main screen. */
    static MainActivity scanned(String... texts) throws Exception {
        for (String text : texts) {
            // Only the result screen's intent is taken off the queue; that screen is not launched
            // here.
            scanShared(BarcodeFormat.QR_CODE, text);
        }
        return openMain();
    }

    /** The raw values of stored entries. */
    static List<String> rawValues(List<String> entries) throws Exception {
        List<String> raws = new ArrayList<>();
        for (String entry : entries) {
            // An entry without rawValue throws JSONException, which fails the test.
            raws.add(new org.json.JSONObject(entry).getString("rawValue"));
        }
        return raws;
    }

    /** Writes the remote values (JSON, with ' for ") that the next fetch reads to a file and names it in remote.config. */
    static void remoteConfig(String json) throws java.io.IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "remote-config.json");
        // Every apostrophe becomes a double quote, so {'a': 'b'} is written as {"a": "b"}; a value
        // cannot hold a literal apostrophe.
        java.nio.file.Files.write(file.toPath(), json.replace('\'', '"').getBytes(java.nio.charset.StandardCharsets.UTF_8));
        System.setProperty("remote.config", file.getAbsolutePath());
    }

    /** The remote values_interstitial_ads entry: the named placements on (the sample unit), the others off. */
    static String interstitials(String... on) {
        // This returns one member, not a whole object, so the caller wraps it in braces. It starts
        // with four fixed settings, and the loop adds one ID_INTER_ entry for each of eleven
        // placements: for example, interstitials("SPLASH") puts UNIT in ID_INTER_SPLASH and
        // "nothing" in the other ten.
        StringBuilder json = new StringBuilder("'values_interstitial_ads': {'interstitial_interval': 60, "
                + "'total_time_in_a_session': 300, 'num_inter_in_a_session': 5, 'ads_conditions_back_setting': 1");
        for (String key : new String[] {"BACK_SETTING", "BACK_RESULT_CREATE", "BACK_RESULT_VIEW_CODE", "SPLASH",
                "BACK_SCAN_RESULT_FIRST", "BACK_RESULT_5_7_9", "AB_SHOW_RESULT_TIME_5_8_11", "AB_TAP_ITEM_CREATE",
                "AB_SCAN_RESULT_SECOND", "AB_RESULT_CREATE", "BACK_SCAN_RESULT"}) {
            json.append(", 'ID_INTER_").append(key).append("': '2:id:")
                    .append(Arrays.asList(on).contains(key) ? UNIT : "nothing").append("'");
        }
        return json.append("}").toString();
    }

    /** Starts the app from the launcher: the splash fetches the remote config and sets the ads up. Gives back the screen it starts. */
    static Intent startSplash() {
        // The splash is launched through its full lifecycle; nextStarted then waits up to the
        // real-time limit for what it starts and fails if nothing starts.
        launch(launcherIntent());
        return nextStarted();
    }

    /** The main screen, started as the splash starts it, with the camera allowed. */
    static MainActivity openMain() {
        return startMain().get();
    }

    /** The main screen on the scan tab, its camera showing the image file (or the images of the folder in turn). */
    static ActivityController<MainActivity> openScanTab(File frames) {
        // Set before the activity is built, because Camera reads the property only when its frame
        // thread starts.
        System.setProperty("camera.frames", frames.getAbsolutePath());
        return startMain();
    }

    /** The main screen, started as the splash starts it, with the camera allowed: its controller. */
    static ActivityController<MainActivity> startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before building, so the activity already sees the camera allowed when it is
        // created.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // The controller is built directly rather than through launch, so callers can drive its
        // lifecycle further.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).setFlags(NEW_CLEAR_TASK)).setup();
    }

    /** The code in the image, read by ZXing with the image laid on white paper (the 1D codes' own quiet zone is narrower than ZXing's reader asks for). */
    static Result decode(Bitmap bitmap) {
        // The white border is a quarter of the longer side: a 400x160 bitmap gets a 100 px border,
        // on a 600x360 canvas with the image at (100, 100).
        int border = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 4;
        int width = bitmap.getWidth() + 2 * border;
        int height = bitmap.getHeight() + 2 * border;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, 0xFFFFFFFF);
        // An offset of border*width+border with a stride of width puts the image's top-left pixel
        // at (border, border) in the canvas.
        bitmap.getPixels(pixels, border * width + border, width, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (Exception e) {
            // Any decode failure, such as ZXing's NotFoundException, becomes a test failure.
            throw new AssertionError("no code found in the image", e);
        }
    }

    /** The code an image view shows. */
    static Result decode(ImageView view) {
        // A drawable that is not a BitmapDrawable throws ClassCastException.
        return decode(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    /** The main screen on the create tab, as the user opens it with the bottom tab. */
    static MainActivity openCreateTab() {
        MainActivity main = openMain();
        main.findViewById(R.id.tab_create).performClick();
        idle(200);
        // Each next() call removes one queued start, so the loop ends at the first null with the
        // queue empty.
        while (next() != null) {
            // whatever the main screen started on its own is not part of the create flow
        }
        return main;
    }

    /** Checks the intent opens ResultCreateActivity, launches it and waits until it has drawn its code. */
    static ResultCreateActivity openResult(Intent intent) {
        assertEquals(ResultCreateActivity.class.getName(), intent.getComponent().getClassName());
        ResultCreateActivity result = launch(intent);
        await(() -> result.sourceBitmap != null);
        return result;
    }

    /** Switches to the history tab and waits for its list. */
    static HistoryFragment openHistory(MainActivity main) {
        main.findViewById(R.id.tab_history).performClick();
        HistoryFragment[] history = new HistoryFragment[1];
        await(() -> {
            // The lambda keeps the fragment found in R.id.layout so the check after the wait can
            // tell whether the list appeared.
            Object shown = main.getSupportFragmentManager().findFragmentById(R.id.layout);
            history[0] = shown instanceof HistoryFragment ? (HistoryFragment) shown : null;
            // A shown HistoryFragment whose listAdapter is still null does not count as ready.
            return history[0] != null && history[0].listAdapter != null;
        });
        if (history[0] == null || history[0].listAdapter == null) {
            throw new AssertionError("history list not shown");
        }
        return history[0];
    }

    /** The row at the position, scrolled into view. */
    static androidx.recyclerview.widget.RecyclerView.ViewHolder row(androidx.recyclerview.widget.RecyclerView recycler, int position) {
        // The idle lets a layout pass bind the row; if the row is not laid out,
        // findViewHolderForAdapterPosition gives null.
        recycler.scrollToPosition(position);
        idle(100);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    /** The history rows shown: header titles and results' display values. */
    static List<String> rows(HistoryFragment history) {
        List<String> rows = new ArrayList<>();
        for (Object item : history.listAdapter.items) {
            // Any item that is not a HeaderItem is cast to ScanResult, so another item type throws
            // ClassCastException.
            rows.add(item instanceof HeaderItem ? ((HeaderItem) item).title : ((ScanResult) item).displayValue);
        }
        return rows;
    }
}
