/*
 * Static helpers behind a barcode scanner: they turn ML Kit scan results, or text decoded from an
 * image, into history records, open the screen that shows them, and launch the system apps a
 * result can lead to. A result's parts are joined with "<,;>", double quotes are swapped for &',
 * and the whole is written as a hand-built JSON string. createResultLayout splits that packed form
 * back into labelled rows. New records go to the head of two index-aligned preference lists,
 * result_list_of_scanned_new and date_list_of_scanned; an older non-favorite record with the same
 * raw value is removed, and a favorite one is reused instead. The other methods build dialogs and
 * toasts, share text, CSV, text files and images through a FileProvider, and report device facts
 * such as screen width, memory, network state and country.
 */
package app.result;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.android.gms.internal.ads.l0_2;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.QRScannerApplication;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;
import com.lanvotra.qrcodereader.activity.ScanImageActivity;
import com.lanvotra.qrcodereader.view.RatingView;
import com.lanvotra.qrcodereader.view.ViewFinderView;

import ads.AdClickLimiter;
import ads.AdsManager;
import ads.ConsentManager;
import app.generate.BatchResultAdder;
import app.listener.BarcodeClickListener;
import app.listener.SettingsClickListener;
import customtab.BrowserFallback;
import customtab.CustomTabLauncher;
import app.prefs.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static members and no fields, so every method takes the Activity or Context it needs.
 * Shared state lives in PreferenceHelper and in static fields of other classes.
 */
public final class ScanUtils {
    /**
     * Reads the first line of /proc/meminfo, which on Linux is the MemTotal line in kilobytes, and
     * converts it to megabytes. Returns 0 when the file cannot be opened or read.
     */
    public static double getTotalMemoryMb() {
        double totalMemory = 0;
        try  {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            String firstLine = reader.readLine();

            // Get the Number value from the string
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(firstLine);
            String value = "";
            // Each digit run replaces the previous one, so the last number on the line is kept. On
            // a line such as "MemTotal: 3887012 kB" that number is 3887012.
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();


            // Kilobytes to megabytes: 3887012 / 1024.0 is about 3795.9.
            totalMemory = Double.parseDouble(value) / 1024.0;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return totalMemory;
    }

    /**
     * Opens the query in whatever app handles ACTION_VIEW for the chosen engine's URL. Any
     * failure, including having no handler or an encoding error, ends in a toast instead of an
     * exception.
     */
    public static void searchWeb(AppCompatActivity activity, String text, boolean isHtml) {
        try {
            // Only HTML input is reduced to plain text and URL-encoded as UTF-8. Non-HTML text is
            // appended to the base URL exactly as given, so its spaces and reserved characters
            // reach Uri.parse untouched.
            if (isHtml) {
              text = URLEncoder.encode(Html.fromHtml(text).toString(), "UTF-8");
            }
            String query;
            // The stored search_engine index picks the base URL. Values 1 to 8 select a specific
            // engine; 0, negatives and anything above 8 fall to the default. openResultScreen
            // repeats the same table, so the two must change together.
            switch (PreferenceHelper.getInstance(activity).getInt("search_engine")) {
                case 1:
                  query = "http://www.bing.com/search?q=";
                  break;
                case 2:
                  query = "http://search.yahoo.com/search?q=";
                  break;
                case 3:
                  query = "http://duckduckgo.com/?q=";
                  break;
                case 4:
                  query = "http://www.ecosia.org/search?q=";
                  break;
                case 5:
                  query = "http://yandex.com/search/?text=";
                  break;
                case 6:
                  query = "http://www.baidu.com/s?wd=";
                  break;
                case 7:
                  query = "https://www.ask.com/web?q=";
                  break;
                case 8:
                  query = "https://www.qwant.com/?q=";
                  break;
                default:
                  query = "http://www.google.com/search?q=";
                  break;
            }
            // For HTML text "a b" the encoded query is "a+b", so the final URI is the base URL
            // followed by a+b.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(query + text));
            activity.startActivity(intent);
        } catch (Exception err) {
            Toast.makeText(activity.getApplicationContext(), "No browsers found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each R.array.OriginProduct entry is read as "min,max,name". The first entry whose inclusive
     * range holds the barcode's numeric value supplies the name.
     */
    public static String getProductOrigin(Activity activity, String barcode) {
        try {
            // The whole barcode must parse as one int. Non-digits, or a value beyond int range,
            // throw here; the catch swallows the exception and the method returns Unknown.
            int codeInt = Integer.parseInt(barcode);
            String[] countryCodeList = activity.getResources().getStringArray(R.array.OriginProduct);
            for (int i = 0; i < countryCodeList.length; i++) {
                // An entry with fewer than three comma parts, or with non-numeric bounds, throws
                // and ends the search at once with Unknown, even if a later entry would match.
                String[] items = countryCodeList[i].split(",");
                int min = Integer.parseInt(items[0]);
                int max = Integer.parseInt(items[1]);
                // With an entry "0,19,X", a barcode of 15 satisfies 0 <= 15 <= 19 and returns X.
                if (min <= codeInt && codeInt <= max) {
                    return items[2];
                }
            }
        } catch (Exception ignored) {
        }
        return "Unknown";
    }

    /**
     * Looks up the platform dimension by name in the android package. When the identifier is 0
     * (not found), the reported height is 0.
     */
    public static int getStatusBarHeight(AppCompatActivity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void shareFile(Activity activity, Uri uri, String type) {
        // Does nothing for a null Uri. The Uri travels both as the intent data and as
        // EXTRA_STREAM. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read a FileProvider
        // Uri it could not open on its own. Launch failures are only logged.
        if (uri != null) {
            try {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(uri, type);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }

    // Share Text
    public static void shareText(AppCompatActivity activity, String text) {
        // Sends plain text through the system chooser. AdsManager.openAdPending is raised before
        // the chooser starts, and it stays set even when starting the chooser throws, because the
        // catch only logs.
        try {
            AdsManager.getInstance(activity).openAdPending = true;
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            shareIntent.setType("text/plain");
            activity.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        } catch (Exception err) {
            err.printStackTrace();
        }
    }



    // Share CSV
    public static void shareAsCsv(AppCompatActivity activity, Context context, ArrayList list) {
        // Writes the list to cache/files/text.csv and shares it through the FileProvider. The
        // directory is created first because the export thread writes straight into it.
        File rootFolder = new File(context.getCacheDir(), "files");
        //noinspection ResultOfMethodCallIgnored
        rootFolder.mkdirs();
        File myFile = new File(rootFolder, "text.csv");
        // The CSV is written on CsvExportThread, and the share waits until it is done. The path
        // built below must stay identical to myFile.
        CsvExportThread exportThread = new CsvExportThread(myFile, list);
        exportThread.start();
        try {
            // join blocks the calling thread until the export finishes. If the wait is
            // interrupted, the interrupt is dropped and sharing continues with whatever the file
            // holds at that moment.
            exportThread.join();
        } catch (InterruptedException ignored) {
        }
        File newFile = new File(context.getCacheDir(), "files");
        File file = new File(newFile, "text.csv");
        // getUriForFile throws IllegalArgumentException when the cache files directory is not
        // covered by the paths configured for the provider_share authority. Nothing in this method
        // catches it.
        Uri uri = FileProvider.getUriForFile(context, activity.getString(R.string.provider_share), file);
        shareFile(activity, uri, "text/*");
    }

    // Share as TextFile
    public static void shareAsTextFile(AppCompatActivity activity, Context context, ArrayList list) {
        // Numbers each ScanResult from 1 and writes its rawValue followed by a blank line. Other
        // objects in the list are skipped and use up no number, so two results "a" and "b" give
        // "1.  a", a blank line, then "2.  b" and a blank line.
        try {
            File rootFolder = new File(context.getCacheDir(), "files");
            //noinspection ResultOfMethodCallIgnored
            rootFolder.mkdirs();
            File myFile = new File(rootFolder, "text.txt");
            FileWriter writer = new FileWriter(myFile);
            int index = 1;
            for (Object item : list) {
                if (item instanceof ScanResult) {
                    ScanResult result = (ScanResult) item;
                    writer.append(index + ".  " + result.rawValue);
                    writer.append("\n\n");
                    index++;
                }
            }
            writer.flush();
            writer.close();
        } catch (Exception err) {
            err.printStackTrace();
        }
        // The same cache/files/text.txt path is rebuilt outside the try. The Uri is therefore made
        // and shared even when writing failed and was only logged.
        File newFile = new File(context.getCacheDir(), "files");
        File file = new File(newFile, "text.txt");
        Uri uri = FileProvider.getUriForFile(context, activity.getString(R.string.provider_share), file);
        shareFile(activity, uri, "text/*");
    }

    // Share Bitmap to Directory
    public static void shareBitmap(Activity activity, Bitmap bitmap) {
        // The PNG goes to cache/images/image.png and replaces the previous share each time. PNG is
        // lossless, so the quality argument 100 does not change the output.
        try {
            File rootFolder = new File(activity.getCacheDir(), "images");
            //noinspection ResultOfMethodCallIgnored
            rootFolder.mkdirs();
            FileOutputStream out = new FileOutputStream(rootFolder + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException err) {
            err.printStackTrace();
        }
        File imagePath = new File(activity.getCacheDir(), "images");
        File image = new File(imagePath, "image.png");
        // The MIME type comes from the content resolver for the FileProvider Uri, which derives it
        // from the file extension, so the share is typed as image/png.
        Uri uri = FileProvider.getUriForFile(activity, activity.getString(R.string.provider_share), image);
        String mime = activity.getContentResolver().getType(uri);
        shareFile(activity, uri, mime);
    }

    public static void showPermissionDialog(AppCompatActivity activity, boolean isExternalStorage) {
        // Builds a title-less dialog on a transparent window. Its width is the screen width minus
        // R.dimen.dimen_30, so it is always narrower than the screen by that amount.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") View viewDialog = inflater.inflate(R.layout.dialog_permission_setting, null);
        int dialogWidth = (int) activity.getResources().getDimension(R.dimen.dimen_30);
        dialog.setContentView(viewDialog, new LinearLayout.LayoutParams(getScreenWidth(activity) - dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout's own texts are kept unless storage access is being requested. In that case
        // the title and body are replaced by the storage strings.
        if (isExternalStorage) {
            TextView titlePermission = viewDialog.findViewById(R.id.title_permission);
            TextView contentPermission  = viewDialog.findViewById(R.id.content);
            titlePermission.setText(R.string.storage_access);
            contentPermission.setText(R.string.memory_access_guide);
        }
        // Dismiss Dialog When Click Cancel
        Button cancel = viewDialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new DismissFinishClickListener(dialog, activity));
        // Go to Settings Screen When Click Go to Setting
        Button settings = viewDialog.findViewById(R.id.gotoSetting);
        // The Settings button gets a left-to-right gradient from the first two primary colors
        // returned by ResultUtils, plus the white stroke that createGradientDrawable adds.
        int[] gradientColors = ResultUtils.getPrimaryColors(activity);
        GradientDrawable background = createGradientDrawable(activity, gradientColors[0], gradientColors[1]);
        settings.setBackground(background);
        settings.setOnClickListener(new SettingsClickListener(dialog, activity, 2));
        // Back presses and outside touches do not close the dialog, so it can only be left through
        // the cancel or settings listeners.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showCopiedToast(Context context, String... message) {
        // Shows a custom long toast centred vertically. At least one message is required, because
        // message[0] is read without a length check and an empty call throws
        // ArrayIndexOutOfBoundsException. The second text view keeps its layout text unless a
        // second message is given.
        Toast toast = new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View toastView = inflater.inflate(R.layout.layout_toast_copied, null);
        TextView message1 = toastView.findViewById(R.id.txt1);
        TextView message2 = toastView.findViewById(R.id.txt2);
        message1.setText(message[0]);

        if (message.length > 1) {
            message2.setText(message[1]);
        }
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }

    public static void closeAndGoHome(Activity activity) {
        // Resets process-wide ad state before leaving. The launch time becomes the current time in
        // milliseconds, the interstitial count drops to 0, and AdsManager.instance is cleared so
        // the next getInstance call builds a fresh manager.
        QRScannerApplication.firstLaunchTime = Calendar.getInstance().getTime().getTime();
        AdsManager.getInstance(activity).interstitialShows = 0;
        AdsManager.getInstance(activity);
        if (AdsManager.instance != null) {
            AdsManager.instance = null;
        }

        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(activity);
        }
        if (ConsentManager.instance != null) {
            ConsentManager.instance = null;
        }

        boolean isAllowScanContinuously = PreferenceHelper.getInstance(activity).getBoolean("is_scan_continuously", false);
        // The continuous-scan lists are cleared only when that mode is switched on. The regular
        // history lists are left alone.
        if (isAllowScanContinuously) {
            PreferenceHelper.getInstance(activity).putList("many_result_list_of_scanned", null);
            PreferenceHelper.getInstance(activity).putList("many_date_list_of_scanned", null);
        }
        try {
            // The viewfinder frame bounds are static fields that live as long as the process, so
            // they are set back to -1 here before the app is closed.
            ViewFinderView.frameLeft = -1;
            ViewFinderView.frameRight = -1;
            ViewFinderView.frameTop = -1;
            ViewFinderView.frameBottom = -1;
        } catch (NullPointerException ignored) {

        }
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity. The home intent then brings the launcher to the front in its own task.
        activity.finishAffinity();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(startMain);
    }

    public static void sendSms(ResultScanActivity activity, String number, String message) {
        // The number goes into the sms: URI as given, without encoding. The body rides in the
        // "sms_body" extra that messaging apps read. Any failure shows a generic toast.
        try {
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + number));
            smsIntent.putExtra("sms_body", message);
            activity.startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Unknown error", Toast.LENGTH_SHORT).show();
        }
    }

    public static void sendEmail(ResultScanActivity activity, String email, String subject, String body) {
        try {
            // ACTION_SENDTO with a bare mailto: Uri limits handlers to email apps, and setPackage
            // narrows them to the one named package. Address, subject and body go in the standard
            // extras, and failures are silently ignored.
            Intent gmail = new Intent(Intent.ACTION_SENDTO);
            gmail.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            gmail.putExtra(Intent.EXTRA_SUBJECT, subject);
            gmail.putExtra(Intent.EXTRA_TEXT, body);
            gmail.setData(Uri.parse("mailto:"));
            gmail.setPackage("com.google.android.gm");

            activity.startActivity(Intent.createChooser(gmail, "Send mail..."));
        } catch (Exception ignored) {

        }
    }

    public static void openInMaps(ResultScanActivity activity, double lat, double lng, String query) {
        // A non-blank query wins and is appended without encoding. Otherwise the coordinates form
        // a loc: query: lat 10.5 and lng 106.7 give "maps?q=loc:10.5,106.7". query must be
        // non-null, because trim is called on it directly.
        String uri = !query.trim().equals("") ? "http://maps.google.co.in/maps?q=".concat(query)
                : "http://maps.google.com/maps?q=loc:" + lat + "," + lng;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        PackageManager packageManager = activity.getPackageManager();
        boolean gmaps;
        // getPackageInfo throws NameNotFoundException when the maps package is not installed; that
        // exception is the only signal this check uses.
        try {
            packageManager.getPackageInfo("com.google.android.apps.maps", PackageManager.GET_META_DATA);
            gmaps = true;
        } catch (PackageManager.NameNotFoundException ignored) {
          gmaps = false;
        }
        // When the package is present, the intent targets its activity explicitly. Otherwise any
        // app that handles the http URL may open it, and a missing handler is ignored.
        if (gmaps) {
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            intent.setPackage("com.google.android.apps.maps");
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void dialNumber(AppCompatActivity activity, String phoneNo) {
        // ACTION_DIAL only fills in the dialer and needs no call permission. Uri.fromParts keeps
        // the number as the opaque part and encodes characters such as #, so they are not cut off
        // as a fragment.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNo, null));
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void insertContact(ResultScanActivity activity, String name, String phone, String email, String note, String company, String postal, String url, String jobTitle) {
        // Opens the system insert-contact screen with only the non-blank fields filled. isBlank
        // treats the " " placeholders used elsewhere as empty. The request code 100 comes back to
        // the calling activity's onActivityResult.
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            if (!isBlank(name)) {
                intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
            }
            if (!isBlank(phone)) {
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
            }
            if (!isBlank(email)) {
                intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
            }
            if (!isBlank(note)) {
                intent.putExtra(ContactsContract.Intents.Insert.NOTES, note);
            }
            if (!isBlank(company)) {
                intent.putExtra(ContactsContract.Intents.Insert.COMPANY, company);
            }
            if (!isBlank(postal)) {
                intent.putExtra(ContactsContract.Intents.Insert.POSTAL, postal);
            }
            if (!isBlank(jobTitle)) {
                intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, jobTitle);
            }
            if (!isBlank(url)) {
                // The website goes in as its own data row, beside the note.
                ContentValues website = new ContentValues();
                website.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                website.put(ContactsContract.CommonDataKinds.Website.URL, url);
                intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, new ArrayList<>(Collections.singletonList(website)));
            }
            activity.startActivityForResult(intent, 100);
        } catch (Exception ignored) {
        }
    }

    /**
     * Begin and end accept "yyyyMMdd'T'HHmmss" (UTC when it ends in 'Z', else local) or, failing
     * that, "yyyyMMdd"; if neither fits, ParseException reaches the caller. A blank begin means now.
     */
    @SuppressLint("SimpleDateFormat")
    public static void addCalendarEvent(ResultScanActivity activity, String title, String description, String begin, String end) throws ParseException {
        // cal starts at the current time. A begin that parses replaces it, and a blank begin
        // leaves the event starting now.
        Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setType("vnd.android.cursor.item/event");
        final Calendar cal = Calendar.getInstance();
        DateFormat df_1 = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
        DateFormat df_2 = new SimpleDateFormat("yyyyMMdd");
        if (!isBlank(begin)) {
            try {
                // SimpleDateFormat.parse(String) stops reading once its pattern is satisfied, so
                // the trailing Z is never parsed. The Z's only effect is choosing UTC here instead
                // of the device zone.
                df_1.setTimeZone(begin.endsWith("Z") ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
                Date date1 = df_1.parse(begin);
                if (date1 != null) {
                    cal.setTime(date1);
                }
            } catch (ParseException pe) {
                // The date-only fallback has no zone set, so the date is read as local midnight. A
                // string that fits neither pattern throws from this catch block to the caller.
                Date date2 = df_2.parse(begin);
                if (date2 != null) {
                    cal.setTime(date2);
                }
            }
        }
        // The begin time is captured before the end is parsed because the same Calendar is reused.
        // A blank end therefore leaves cal at the begin time, and the event has zero length.
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis());

        if (!isBlank(end)) {
            try {
                // df_1's zone was set for begin, so it is chosen again from the end string's own
                // trailing Z.
                df_1.setTimeZone(end.endsWith("Z") ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
                Date date1 = df_1.parse(end);
                if (date1 != null) {
                    cal.setTime(date1);
                }
            } catch (ParseException ignored) {
                Date date2 = df_2.parse(end);
                if (date2 != null) {
                    cal.setTime(date2);
                }
            }
        }
        calIntent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, cal.getTimeInMillis());
        calIntent.putExtra(CalendarContract.Events.TITLE, title);
        activity.startActivity(calIntent);
    }

    public static boolean hasNavigationBar(Activity activity) {
        // Compares the real display height with the bottom edge of the visible window frame, and
        // counts any gap below the frame as a navigation bar. With a real height of 2400, frame
        // top 80 and frame height 2200, 2280 differs from 2400 and the result is true.
        Rect r = new Rect();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);

        int displayHeight = r.height();
        int realHeight = realDisplayMetrics.heightPixels;

        return realHeight != displayHeight + r.top;
    }

    @SuppressLint("WrongConstant")
    public static GradientDrawable createGradientDrawable(Activity activity, int startColor, int endColor) {
        int[] colors = {startColor, endColor};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setStroke(2, activity.getResources().getColor(R.color.white));
        gradientDrawable.setCornerRadius(2.131166E9F);
        return gradientDrawable;
    }


    public static Uri toWebUri(String url) {
        Uri uri = Uri.parse(url);
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return uri;
        } else {
            return Uri.parse("http://" + url);
        }
    }

    public static int getScreenWidth(Activity activity) {
        // From API 30 the width is the window bounds minus the left and right system bar insets.
        // The insets are taken ignoring visibility, so a hidden bar still counts: a 2400-pixel
        // landscape window with a 126-pixel bar on the right gives 2274.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = metrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return metrics.getBounds().width() - insets.left - insets.right;
        }
        // Before API 30 the deprecated display metrics supply the width instead.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // The product is truncated, not rounded: 7 dp at density 2.75 is 19.25 and becomes 19.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String date) {
        // The pattern is chosen the same way processScanResults and handleDecodedText choose it
        // when writing stamps: month first for Locale.US, day first otherwise. A string that does
        // not parse returns the epoch, new Date(0L), not null.
        DateFormat format = Locale.getDefault().equals(Locale.US) ? new SimpleDateFormat("MM/dd/yyyy HH:mm")
                : new SimpleDateFormat("dd/MM/yyyy HH:mm");
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return new Date(0L);
        }
    }

    public static String getCountryCode(Context context) {
        // Returns the first two-letter code found, lowercased, trying sources in order: the SIM
        // country; then, for CDMA phones, the home operator's mobile country code mapped through
        // the table, or the network country for other phones; then the first configured locale's
        // country; and finally "us".
        String countryCode;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm != null) {
            // Query first getSimCountryIso()
            countryCode = tm.getSimCountryIso();
            if (countryCode != null && countryCode.length() == 2) {
                return countryCode.toLowerCase();
            }
            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                // Device is CDMA: map the mobile country code of the home PLMN
                try {
                    // get default/home PLMN
                    Class<?> c = Class.forName("android.os.SystemProperties");
                    Method get = c.getMethod("get", String.class);
                    String devicePlmn = (String) get.invoke(c, "ro.cdma.home.operator.numeric");
                    // Only the first three digits of the operator string are used; a value
                    // starting with 310 maps to US and is returned as "us". A null, short or
                    // non-numeric string throws and is caught below.
                    switch (Integer.parseInt(devicePlmn.substring(0, 3))) {
                        case 204:
                            countryCode = "NL";
                            break;
                        case 232:
                            countryCode = "AT";
                            break;
                        case 247:
                            countryCode = "LV";
                            break;
                        case 255:
                            countryCode = "UA";
                            break;
                        case 262:
                            countryCode = "DE";
                            break;
                        case 283:
                            countryCode = "AM";
                            break;
                        case 310:
                        case 311:
                        case 312:
                        case 316:
                            countryCode = "US";
                            break;
                        case 330:
                            countryCode = "PR";
                            break;
                        case 414:
                            countryCode = "MM";
                            break;
                        case 434:
                            countryCode = "UZ";
                            break;
                        case 450:
                            countryCode = "KR";
                            break;
                        case 455:
                            countryCode = "MO";
                            break;
                        case 460:
                            countryCode = "CN";
                            break;
                        case 619:
                            countryCode = "SL";
                            break;
                        case 634:
                            countryCode = "SD";
                            break;
                        default:
                            // Codes missing from the table give null, which sends the method on to
                            // the locale fallback.
                            countryCode = null;
                            break;
                    }
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                        | InvocationTargetException | NullPointerException | IndexOutOfBoundsException
                        | NumberFormatException e) {
                    countryCode = null;
                }
            } else { // GSM
                // get network country code
                countryCode = tm.getNetworkCountryIso();
            }
            if (countryCode != null && countryCode.length() == 2) {
                return countryCode.toLowerCase();
            }
        }

        Configuration configuration = context.getResources().getConfiguration();
        // From API 24 the first locale of the configuration list is used; older versions read the
        // single deprecated locale field.
        String country = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale).getCountry();
        if (country != null && country.length() == 2) {
            return country.toLowerCase();
        }
        return "us";
    }


    public static boolean matchesResultType(AppCompatActivity activity, int rawType, String noteValue) {
        // Tells whether a stored note label belongs to the given type by comparing it, ignoring
        // case, with that type's label string in the current locale. Type 7 and unknown codes
        // accept either the document or the barcode label, like the default branch of
        // getResultTypeLabel. A null label never matches.
        if (noteValue == null) {
            return false;
        }
        switch (rawType) {
            case 1:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.text_tab_item_create_contact))) {
                    return true;
                }
                break;
            case 2:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.text_tab_item_create_email))) {
                    return true;
                }
                break;
            case 3:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.note_isbn))) {
                    return true;
                }
                break;
            case 4:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.txt_note_phone))) {
                    return true;
                }
                break;
            case 5:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.result_barcode))) {
                    return true;
                }
                break;
            case 6:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.text_tab_item_create_message))) {
                    return true;
                }
                break;
            case 8:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.text_tab_item_create_url))) {
                    return true;
                }
                break;
            case 9:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.result_wifi))) {
                    return true;
                }
                break;
            case 10:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.result_geo))) {
                    return true;
                }
                break;
            case 11:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.text_tab_item_create_event))) {
                    return true;
                }
                break;
            default:
                if (noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.txt_note_document))
                        || noteValue.equalsIgnoreCase(activity.getResources().getString(R.string.barcode))) {
                    return true;
                }
                break;
        }
        return false;
    }



    public static boolean isBlank(String input) {
        // Null, empty and whitespace-only strings all count as blank, so the single-space
        // placeholders used throughout this class count as blank too.
        return input == null || input.trim().isEmpty();
    }

    public static int getAccentColor(Context context) {
        // Reads colorAccent through a TypedArray and returns 0 when the attribute does not resolve
        // to a color. The array is recycled right after reading, as TypedArray requires.
        TypedValue typedValue = new TypedValue();
        int[] attribute = new int[]{R.attr.colorAccent};
        TypedArray array = context.obtainStyledAttributes(typedValue.data, attribute);
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    // Builds the result rows for a stored value whose parts are separated by "<,;>"
    @SuppressLint("SimpleDateFormat")
    public static ResultData createResultLayout(Context context, String value, String rawValue, int typeValue) {
        // Returns a vertical layout of rows inflated from result_scan_qr, together with the fields
        // parsed out of value. For each type, the part order follows the strings built by
        // processScanResults and handleDecodedText; a contact, for example, is name, phone,
        // address, email, organization, website, note, job title.
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        // Quotes are stored escaped as &'
        String text = !isBlank(value) ? value.replaceAll("&'", "\"") : value;
        String raw = !isBlank(rawValue) ? rawValue.replaceAll("&'", "\"") : rawValue;
        String wifiName = "";
        String wifiPassword = "";
        String website = "";
        String address = "";
        String subject = "";
        String message = "";
        String eventTitle = "";
        String eventDescription = "";
        String eventLocation = "";
        String eventStart = "";
        String eventEnd = "";
        String contactName = "";
        String phone = "";
        String email = "";
        String work = "";
        String contactNote = "";
        String jobTitle = "";
        String wifiType = "";
        String plainText = "";
        String product = "";
        double latitude = 0.0;
        double longitude = 0.0;
        // On any failure the values read so far are kept
        try {
            // A null value stays null through the escape step. split then throws here, and an
            // empty layout comes back with every field still empty.
            String[] parts = text.split("<,;>");
            // There is one view slot per part. Slot 0 is inflated before the switch because
            // single-row types use only it, while multi-row types inflate a new row for each later
            // part.
            View[] views = new View[parts.length];
            views[0] = LayoutInflater.from(context).inflate(R.layout.result_scan_qr, null);
            TextView txtNote = views[0].findViewById(R.id.txt_note);
            TextView txtNote1 = views[0].findViewById(R.id.txt_note_1);
            TextView txtResult = views[0].findViewById(R.id.txt_result);
            txtResult.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            switch (typeValue) {
                case 1:
                    for (int index = 0; index < parts.length; index++) {
                        // Blank parts, including the single-space placeholders, get no row, so a
                        // contact without a phone shows no phone row at all.
                        if (isBlank(parts[index])) {
                            continue;
                        }
                        if (index > 0) {
                            views[index] = LayoutInflater.from(context).inflate(R.layout.result_scan_qr, null);
                            // Later rows get a 7 dp top padding that separates them from the row
                            // above.
                            views[index].setPadding(0, dpToPx(context, 7), 0, 0);
                            txtNote = views[index].findViewById(R.id.txt_note);
                            txtResult = views[index].findViewById(R.id.txt_result);
                            txtResult.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        }
                        // A part's position decides its label, so index 0 is always read as the
                        // name and index 5 as the website. Parts past index 7 keep the layout's
                        // default label.
                        if (index == 0) {
                            contactName = parts[index];
                            txtNote.setText(R.string.txt_note_name);
                        } else if (index == 1) {
                            phone = parts[index];
                            txtNote.setText(R.string.txt_note_phone);
                        } else if (index == 2) {
                            address = parts[index];
                            txtNote.setText(R.string.type_here_address);
                        } else if (index == 3) {
                            email = parts[index];
                            txtNote.setText(R.string.text_tab_item_create_email);
                        } else if (index == 4) {
                            work = parts[index];
                            txtNote.setText(R.string.txt_note_work);
                        } else if (index == 5) {
                            website = parts[index];
                            txtNote.setText("Website");
                        } else if (index == 6) {
                            contactNote = parts[index];
                            txtNote.setText(R.string.txt_note_contact);
                        } else if (index == 7) {
                            jobTitle = parts[index];
                            txtNote.setText(R.string.txt_note_job);
                        }
                        txtResult.setText(parts[index]);
                        layout.addView(views[index]);
                    }
                    break;
                case 2:
                    for (int index = 0; index < parts.length; index++) {
                        if (isBlank(parts[index])) {
                            continue;
                        }
                        if (index > 0) {
                            views[index] = LayoutInflater.from(context).inflate(R.layout.result_scan_qr, null);
                            views[index].setPadding(0, dpToPx(context, 7), 0, 0);
                            txtNote = views[index].findViewById(R.id.txt_note);
                            txtResult = views[index].findViewById(R.id.txt_result);
                            txtResult.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        }
                        // Email parts are address, subject and body, in the order used when the
                        // type 2 value was built.
                        if (index == 0) {
                            address = parts[index];
                            txtNote.setText(R.string.text_tab_item_create_email);
                        } else if (index == 1) {
                            subject = parts[index];
                            txtNote.setText(R.string.txt_note_email_subject);
                        } else if (index == 2) {
                            message = parts[index];
                            txtNote.setText(R.string.result_text);
                        }
                        txtResult.setText(parts[index]);
                        layout.addView(views[index]);
                    }
                    break;
                case 3:
                case 5:
                    // ISBN (3) and product barcodes (5) show only the first part, with both note
                    // labels hidden.
                    product = parts[0];
                    txtNote.setVisibility(View.GONE);
                    txtNote1.setVisibility(View.GONE);
                    txtResult.setText(product);
                    layout.addView(views[0]);
                    break;
                case 4:
                    phone = parts[0];
                    txtNote.setVisibility(View.GONE);
                    txtNote1.setVisibility(View.GONE);
                    txtResult.setTextSize(20.0F);
                    txtResult.setText(phone);
                    layout.addView(views[0]);
                    break;
                case 6:
                    for (int index = 0; index < parts.length; index++) {
                        if (isBlank(parts[index])) {
                            continue;
                        }
                        if (index > 0) {
                            views[index] = LayoutInflater.from(context).inflate(R.layout.result_scan_qr, null);
                            views[index].setPadding(0, dpToPx(context, 7), 0, 0);
                            txtNote = views[index].findViewById(R.id.txt_note);
                            txtResult = views[index].findViewById(R.id.txt_result);
                            txtResult.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        }
                        // SMS parts are number then message, and every row after the first is
                        // labelled as text.
                        if (index == 0) {
                            phone = parts[0];
                            txtNote.setText(R.string.txt_note_phone);
                        } else {
                            message = parts[1];
                            txtNote.setText(R.string.result_text);
                        }
                        txtResult.setText(parts[index]);
                        layout.addView(views[index]);
                    }
                    break;
                case 8:
                    website = parts[0];
                    txtNote.setVisibility(View.GONE);
                    txtNote1.setVisibility(View.GONE);
                    txtResult.setText(website);
                    txtResult.setTextSize(20.0F);
                    txtResult.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    layout.addView(views[0]);
                    break;
                case 9:
                    for (int index = 0; index < parts.length; index++) {
                        if (isBlank(parts[index])) {
                            continue;
                        }
                        if (index > 0) {
                            views[index] = LayoutInflater.from(context).inflate(R.layout.result_scan_qr, null);
                            views[index].setPadding(0, dpToPx(context, 7), 0, 0);
                            txtNote = views[index].findViewById(R.id.txt_note);
                            txtResult = views[index].findViewById(R.id.txt_result);
                            txtResult.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        }
                        // Wi-Fi rows show only the network name and the password. The security
                        // type at index 2 is kept for the returned data but gets no row.
                        if (index == 0) {
                            wifiName = parts[index];
                            txtNote.setText(R.string.txt_note_wifi_ssid);
                            txtResult.setText(parts[index]);
                            layout.addView(views[index]);
                        } else if (index == 1) {
                            wifiPassword = parts[index];
                            txtNote.setText(R.string.txt_note_wifi_password);
                            txtResult.setText(parts[index]);
                            layout.addView(views[index]);
                        } else if (index == 2) {
                            wifiType = parts[index];
                        }
                    }
                    break;
                case 10:
                    for (int index = 0; index < parts.length; index++) {
                        // Latitude and longitude are parsed from parts 0 and 1. If a part is not a
                        // number, the parse throws, no row is added, and any coordinate parsed
                        // before it stays in the result.
                        if (index == 0) {
                            latitude = Double.parseDouble(parts[0]);
                        } else {
                            longitude = Double.parseDouble(parts[1]);
                        }
                    }
                    // The address is taken from the raw value only when it contains ?q= (in any
                    // case), as everything after the last '='. A raw value ending in "?q=cafe"
                    // gives "cafe".
                    address = raw.toLowerCase().contains("?q=") ? raw.substring(raw.lastIndexOf("=") + 1) : "";
                    txtNote.setVisibility(View.GONE);
                    txtNote1.setVisibility(View.GONE);
                    txtResult.setText(latitude + " - " + longitude);
                    layout.addView(views[0]);
                    break;
                case 11: {
                    // The 'Z' marks UTC, so the time is read in UTC and shown in the device's zone.
                    // A start or end that fits neither pattern throws out of the loop, and no
                    // further rows are added.
                    DateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
                    dateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    DateFormat dateTimeDisplay = new SimpleDateFormat("dd MMM yyyy, HH:mm:ss");
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                    DateFormat dateDisplay = new SimpleDateFormat("dd MMM yyyy");
                    for (int index = 0; index < parts.length; index++) {
                        if (isBlank(parts[index])) {
                            continue;
                        }
                        if (index > 0) {
                            views[index] = LayoutInflater.from(context).inflate(R.layout.result_scan_qr, null);
                            views[index].setPadding(0, dpToPx(context, 7), 0, 0);
                            txtNote = views[index].findViewById(R.id.txt_note);
                            txtNote1 = views[index].findViewById(R.id.txt_note_1);
                            txtResult = views[index].findViewById(R.id.txt_result);
                            txtResult.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        }
                        // Parts are title, description, location, start and end, matching the
                        // value built for type 11. Every row here hides both labels.
                        if (index == 0) {
                            eventTitle = parts[index];
                        } else if (index == 1) {
                            eventDescription = parts[index];
                        } else if (index == 2) {
                            eventLocation = parts[index];
                        } else if (index == 3) {
                            eventStart = parts[index];
                        } else if (index == 4) {
                            eventEnd = parts[index];
                        }
                        // Only the start and end rows are reformatted for display; eventStart and
                        // eventEnd keep the original strings.
                        if (index == 3 || index == 4) {
                            // Date with time first, plain date as fallback
                            try {
                                txtResult.setText(dateTimeDisplay.format(dateTimeFormat.parse(parts[index])));
                            } catch (ParseException e) {
                                txtResult.setText(dateDisplay.format(dateFormat.parse(parts[index])));
                            }
                        } else {
                            txtResult.setText(parts[index]);
                        }
                        txtNote.setVisibility(View.GONE);
                        txtNote1.setVisibility(View.GONE);
                        layout.addView(views[index]);
                    }
                    break;
                }
                default:
                    // Plain text takes only the first part, so text that happens to contain the
                    // separator shows only what precedes it.
                    plainText = parts[0];
                    txtNote.setVisibility(View.GONE);
                    txtNote1.setVisibility(View.GONE);
                    txtResult.setText(plainText);
                    txtResult.setTextSize(19.0F);
                    // Web addresses, phone numbers and the other patterns Linkify recognises
                    // become tappable spans.
                    Linkify.addLinks(txtResult, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
                    Linkify.addLinks(txtResult, Linkify.ALL);
                    txtResult.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    layout.addView(views[0]);
                    break;
            }
        } catch (Exception ignored) {
        }
        // Fields the type did not fill stay empty strings, and the coordinates stay 0.0.
        return new ResultData(layout, wifiName, wifiPassword, website, address, subject, message, eventTitle,
                eventDescription, eventLocation, eventStart, eventEnd, contactName, phone, email, work, contactNote,
                jobTitle, wifiType, plainText, product, latitude, longitude);
    }

    public static BinaryBitmap createBinaryBitmap(Bitmap bitmap, int rotation) {
        // A non-zero rotation makes a rotated, filtered copy, so width and height swap for 90 or
        // 270 degrees: a 640x480 image rotated by 90 becomes 480x640.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int width = bitmap.getWidth();
        // getPixels fills the array row by row with a stride equal to the width, one ARGB int per
        // pixel, which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getHeight() * width];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white using local thresholds, giving
        // ZXing readers a BinaryBitmap to decode.
        return new BinaryBitmap(new HybridBinarizer(source));
    }

    public static void openResultScreen(AppCompatActivity activity, ScanResult barcode) {
        // The toolbar color is forced opaque by OR-ing in a full alpha byte, so 0x80123456 becomes
        // 0xFF123456. The secondary toolbar keeps the resource color as it is.
        int primaryColor = activity.getResources().getColor(R.color.color_cct) | 0xff000000;
        int secondaryColor = activity.getResources().getColor(R.color.color_cct);

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(primaryColor)
                .setSecondaryToolbarColor(secondaryColor)
                .build());

        Drawable drawable = activity.getDrawable(R.drawable.ic_close);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // The drawable is drawn onto a bitmap at its intrinsic size for the close button. Its
        // original bounds are saved first and put back afterwards.
        Rect bounds = new Rect(drawable.getBounds());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        builder.setCloseButtonIcon(bitmap);

        builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);

        builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        // Product and ISBN types (5 and 3) go to the barcode screen, or straight to a product
        // search. Every other type goes to the general result screen, except URLs (8), which open
        // at once when auto_open_web is on.
        int typeValue = barcode.typeValue;
        String value = barcode.value;
        Intent resultIntent;
        if (typeValue != 5 && typeValue != 3) {
            boolean autoOpenWeb = PreferenceHelper.getInstance(activity).getBoolean("auto_open_web", false);
            if (autoOpenWeb && typeValue == 8) {
                Uri uri = toWebUri(value);
                CustomTabLauncher.openCustomTab(activity, builder.build(), uri, new BrowserFallback());
                return;
            }
            resultIntent = new Intent(activity, ResultScanActivity.class);
        } else {
            boolean autoSearchProduct = PreferenceHelper.getInstance(activity).getBoolean("auto_search_product", false);
            // With auto_search_product on, the scanned value itself is the query, built from the
            // same engine table as searchWeb.
            if (autoSearchProduct) {

                String query;
                switch (PreferenceHelper.getInstance(activity).getInt("search_engine")) {
                    case 1:
                        query = "http://www.bing.com/search?q=";
                        break;
                    case 2:
                        query = "http://search.yahoo.com/search?q=";
                        break;
                    case 3:
                        query = "http://duckduckgo.com/?q=";
                        break;
                    case 4:
                        query = "http://www.ecosia.org/search?q=";
                        break;
                    case 5:
                        query = "http://yandex.com/search/?text=";
                        break;
                    case 6:
                        query = "http://www.baidu.com/s?wd=";
                        break;
                    case 7:
                        query = "https://www.ask.com/web?q=";
                        break;
                    case 8:
                        query = "https://www.qwant.com/?q=";
                        break;
                    default:
                        query = "http://www.google.com/search?q=";
                        break;
                }
                // value is appended without URL encoding.
                Uri uri = Uri.parse(query + value);
                CustomTabLauncher.openCustomTab(activity, builder.build(), uri, new BrowserFallback());
                return;
            }
            resultIntent = new Intent(activity, BarcodeResultActivity.class);
        }
        // Both result screens receive the same extras: key 1, the ScanResult as a Parcelable under
        // dataObject, and isCopied true.
        Bundle bundle = new Bundle();
        bundle.putInt("key", 1);
        bundle.putParcelable("dataObject", barcode);
        bundle.putBoolean("isCopied", true);
        resultIntent.putExtras(bundle);
        activity.startActivity(resultIntent);
    }

    /**
     * Maps a format name to its power-of-two code; barcodeFormatName is the exact inverse, and
     * unknown names give -1. A null name throws, because a switch on a String calls hashCode.
     */
    public static int barcodeFormatValue(String name) {
        switch (name) {
            case "UPC_A":
                return 512;
            case "UPC_E":
                return 1024;
            case "EAN_8":
                return 64;
            case "EAN_13":
                return 32;
            case "CODE_128":
                return 1;
            case "CODE_39":
                return 2;
            case "CODE_93":
                return 4;
            case "CODABAR":
                return 8;
            case "DATA_MATRIX":
                return 16;
            case "ITF":
                return 128;
            case "QR_CODE":
                return 256;
            case "PDF_417":
                return 2048;
            case "AZTEC":
                return 4096;
            default:
                return -1;
        }
    }

    /**
     * Unknown codes, including -1 and combinations of several bits, give UNKNOWN.
     */
    public static String barcodeFormatName(int value) {
        switch (value) {
            case 1:
                return "CODE_128";
            case 2:
                return "CODE_39";
            case 4:
                return "CODE_93";
            case 8:
                return "CODABAR";
            case 16:
                return "DATA_MATRIX";
            case 32:
                return "EAN_13";
            case 64:
                return "EAN_8";
            case 128:
                return "ITF";
            case 256:
                return "QR_CODE";
            case 512:
                return "UPC_A";
            case 1024:
                return "UPC_E";
            case 2048:
                return "PDF_417";
            case 4096:
                return "AZTEC";
        }
        return "UNKNOWN";
    }

    /**
     * Turns a list of ML Kit Barcode results into history records. Each result is packed into a
     * "<,;>"-joined value, wrapped in a JSON string and put at the head of the stored history,
     * with records of the same raw value merged. What was collected then goes to the list screen,
     * the single result screen or the batch adder.
     */
    @SuppressLint({"SimpleDateFormat", "SuspiciousIndentation"})
    public static void processScanResults(AppCompatActivity activity, List list, boolean fromBatch, BatchResultAdder adder) {
        String value = "";
        ArrayList<String> listResult = new ArrayList<>();
        ArrayList<String> listDate = new ArrayList<>();
        // An empty list returns before anything is stored, counted or opened.
        if (list.size() == 0) return;
        // One timestamp is taken per call, so every result of a batch carries the same minute. The
        // pattern follows the same locale rule as parseDate.
        String timeStamp = (Locale.getDefault().equals(Locale.US) ? new SimpleDateFormat("MM/dd/yyyy HH:mm")
                : new SimpleDateFormat("dd/MM/yyyy HH:mm")).format(Calendar.getInstance().getTime());
        int valueFormat = -1;
        String rawValue = "";
        int favorite = 0;
        int typeValue = 0;
        String resultJson = "";
        String typeLabel = "";
        String displayValue = "";
        // Contact fields, kept across results; some other result types fill them as well
        String note = " ";
        String phone = " ";
        String address = " ";
        String email = " ";
        String website = " ";

        // Any failure stops processing the remaining results
        try {
            for (Object item : list) {
                Barcode parsedResult = (Barcode) item;
                // typeValue is the type code that the switch below reads again through i(). The
                // default branch overwrites it with 8, 5 or 7.
                typeValue = parsedResult.a.i();
                // rawScanResult is the same object as parsedResult.a, and every field below is
                // read from it.
                la.g_2 rawScanResult = parsedResult.a;
                rawValue = rawScanResult.c();
                valueFormat = rawScanResult.h();
                // Format codes above the largest known code, 4096, and the code 0 are stored as
                // -1; 8192, for example, becomes -1.
                if (valueFormat > 4096 || valueFormat == 0) {
                    valueFormat = -1;
                }
                // Without a typed result the previous value, label and display value are reused
                switch (rawScanResult.i()) {
                    case 1: {
                        Barcode.ContactInfo contactParsedResult = rawScanResult.k();
                        if (contactParsedResult == null) {
                            break;
                        }
                        try {
                            // NOTE: matches to the end of its line, and the last NOTE line wins.
                            // In MECARD text the note ends at the first ';', so "NOTE:hi;TEL:1;;"
                            // gives "hi". If a MECARD note has no ';', substring throws and the
                            // catch leaves the whole matched tail in note.
                            Matcher matcher = Pattern.compile("NOTE:(.*)", Pattern.CASE_INSENSITIVE).matcher(rawScanResult.c());
                            while (matcher.find()) {
                                note = matcher.group(1);
                                note = !rawScanResult.c().contains("MECARD") && !rawScanResult.c().contains("mecard") ? note : note.substring(0, note.indexOf(";"));
                            }
                        } catch (Exception ignored) {
                        }
                        // Only the first phone, address line, email and URL of the contact are
                        // used. An empty list leaves the value from an earlier result or the
                        // single-space placeholder.
                        String name = contactParsedResult.getName().getFormattedName();
                        if (contactParsedResult.getPhones().size() > 0) {
                            phone = contactParsedResult.getPhones().get(0).getNumber();
                        }
                        if (contactParsedResult.getAddresses().size() > 0 && contactParsedResult.getAddresses().get(0).getAddressLines().length > 0) {
                            address = contactParsedResult.getAddresses().get(0).getAddressLines()[0];
                        }
                        if (contactParsedResult.getEmails().size() > 0) {
                            email = contactParsedResult.getEmails().get(0).getAddress();
                        }
                        String organization = contactParsedResult.getOrganization();
                        if (contactParsedResult.getUrls().size() > 0) {
                            website = contactParsedResult.getUrls().get(0);
                        }
                        String title = contactParsedResult.getTitle();
                        // A blank title becomes a space because String.split drops trailing empty
                        // parts, and the packed value must keep all eight positions.
                        if (isBlank(title)) {
                            title = " ";
                        }
                        // The eight parts must keep this order, because createResultLayout labels
                        // them by position.
                        value = name + "<,;>" + phone + "<,;>" + address + "<,;>" + email + "<,;>" + organization + "<,;>" + website + "<,;>" + note + "<,;>" + title;
                        displayValue = name;
                        typeLabel = activity.getResources().getString(R.string.text_tab_item_create_contact);
                        break;
                    }
                    case 2: {
                        Barcode.Email emailParsedResult = rawScanResult.o();
                        if (emailParsedResult == null) {
                            break;
                        }

                        String to = emailParsedResult.getAddress();
                        String subject = emailParsedResult.getSubject();
                        String body = emailParsedResult.getBody();
                        // A blank body becomes a space for the same reason: split would otherwise
                        // drop an empty third part.
                        if (isBlank(body)) {
                            body = " ";
                        }
                        value = to + "<,;>" + subject + "<,;>" + body;
                        displayValue = to;
                        typeLabel = activity.getResources().getString(R.string.text_tab_item_create_email);
                        // The recipient also lands in the shared address field, the same slot a
                        // contact's address uses.
                        address = to;
                        break;
                    }
                    case 3: {
                        value = rawScanResult.f();
                        displayValue = rawScanResult.f();
                        typeLabel = activity.getResources().getString(R.string.note_isbn);
                        break;
                    }
                    case 4: {
                        Barcode.Phone telParsedResult = rawScanResult.n();
                        if (telParsedResult == null) {
                            break;
                        }

                        value = telParsedResult.getNumber();
                        displayValue = value;
                        typeLabel = activity.getResources().getString(R.string.txt_note_phone);
                        phone = value;
                        break;
                    }
                    case 5: {
                        value = rawScanResult.f();
                        displayValue = rawScanResult.f();
                        typeLabel = activity.getResources().getString(R.string.result_barcode);
                        break;
                    }
                    case 6: {
                        Barcode.Sms smsParsedResult = rawScanResult.p();
                        if (smsParsedResult == null) {
                            break;
                        }

                        String message = smsParsedResult.getMessage();
                        String phoneNumber = smsParsedResult.getPhoneNumber();
                        value = phoneNumber + "<,;>" + message;
                        displayValue = phoneNumber;
                        typeLabel = activity.getResources().getString(R.string.text_tab_item_create_message);
                        phone = phoneNumber;
                        break;
                    }
                    case 8: {
                        if (rawScanResult.q() == null) {
                            break;
                        }

                        value = rawScanResult.q().getUrl();
                        displayValue = value;
                        typeLabel = activity.getResources().getString(R.string.text_tab_item_create_url);
                        website = value;
                        break;
                    }
                    case 9: {
                        Barcode.WiFi wifiParsedResult = rawScanResult.d();
                        if (wifiParsedResult == null) {
                            break;
                        }

                        String ssid = wifiParsedResult.getSsid();
                        String password = wifiParsedResult.getPassword();
                        int encryption = wifiParsedResult.getEncryptionType();
                        // Encryption type 2 is stored as WPA, 3 as WEP and any other value as
                        // None; handleDecodedText writes the same three words from the T: field.
                        value = ssid + "<,;>" + password + "<,;>" + (encryption == 2 ? "WPA" : encryption == 3 ? "WEP" : "None");
                        displayValue = ssid;
                        typeLabel = activity.getResources().getString(R.string.result_wifi);
                        break;
                    }
                    case 10: {
                        Barcode.GeoPoint geoParsedResult = rawScanResult.m();
                        if (geoParsedResult == null) {
                            break;
                        }

                        double latitude = geoParsedResult.getLat();
                        double longitude = geoParsedResult.getLng();
                        value = latitude + "<,;>" + longitude;
                        displayValue = latitude + " - " + longitude;
                        typeLabel = activity.getResources().getString(R.string.result_geo);
                        break;
                    }
                    case 11: {
                        Barcode.CalendarEvent calendarParsedResult = rawScanResult.b();
                        if (calendarParsedResult == null) {
                            break;
                        }
                        String title = calendarParsedResult.getSummary();
                        String description = calendarParsedResult.getDescription();
                        String location = calendarParsedResult.getLocation();
                        // Start and end keep their raw strings; createResultLayout formats them
                        // for display later.
                        String start = calendarParsedResult.getStart().getRawValue();
                        String end = calendarParsedResult.getEnd().getRawValue();
                        value = title + "<,;>" + description + "<,;>" + location + "<,;>" + start + "<,;>" + end;
                        displayValue = title;
                        typeLabel = activity.getResources().getString(R.string.text_tab_item_create_event);
                        break;
                    }
                    // Text
                    default: {
                        value = rawScanResult.f();
                        boolean isWebsite = isValidUrl(value);
                        typeValue = 8;
                        if (isWebsite) {
                            typeLabel = activity.getResources().getString(R.string.text_tab_item_create_url);
                            value = String.valueOf(toWebUri(value));
                        } else if (valueFormat == 128) {
                            typeValue = 5;
                            typeLabel = activity.getResources().getString(R.string.result_barcode);
                        } else {
                            typeValue = 7;
                            typeLabel = valueFormat != 1 && valueFormat != 2 && valueFormat != 4 && valueFormat != 8
                                    ? activity.getResources().getString(R.string.txt_note_document)
                                    : activity.getResources().getString(R.string.barcode);
                        }
                        displayValue = value;
                        rawValue = displayValue;
                        break;
                    }
                }
                // A result whose value and raw value are both blank is skipped and stored nowhere.
                if (isBlank(value) && isBlank(rawValue)) {
                    continue;
                }
                // replace all speacial character in value
                value = escapeQuotes(value);
                rawValue = escapeQuotes(rawValue);

                // The record is assembled by hand, and every field is a JSON string, including
                // typeValue, valueFormat and favorite "0". Double quotes were already turned into
                // &' by escapeQuotes, and jsonText escapes what is left, such as backslashes and
                // newlines.
                resultJson = "{ \"typeValue\" : \"" + typeValue + "\", \"value\" : \"" + jsonText(value) + "\", \"rawValue\" : \"" + jsonText(rawValue) + "\", \"valueFormat\" : \"" + valueFormat + "\", \"favorite\" : \"0\", \"displayValue\" : \"" + jsonText(displayValue) + "\", \"noteValue\" : \"" + typeLabel + "\", \"detailNotes\" : \"\"}";

                // add json format into list
                ArrayList<String> dateList = PreferenceHelper.getInstance(activity).getList("date_list_of_scanned");
                ArrayList<String> resultList = PreferenceHelper.getInstance(activity).getList("result_list_of_scanned_new");

                // Matching is on the escaped raw value, ignoring case, so "ABC" and "abc" count as
                // the same scan. Records whose JSON cannot be parsed are passed over.
                boolean isNew = true;
                if (rawValue != null) {
                    for (int i = 0; i < resultList.size(); i++) {
                        try {
                            int storedFavorite = Integer.parseInt(new JSONObject(resultList.get(i)).get("favorite").toString());
                            String storedRawValue = getRawValue(resultList.get(i));
                            if (storedRawValue == null || !rawValue.equalsIgnoreCase(storedRawValue)) {
                                continue;
                            }
                            // A stored non-favorite duplicate is removed from both lists at the
                            // same index, which keeps the result and date lists aligned; the new
                            // record then goes on top. With history [x (favorite 0), y], a new
                            // scan of "X" leaves [X, y].
                            if (storedFavorite != 1) {
                                resultList.remove(i);
                                dateList.remove(i);
                                // The next entry has moved into index i.
                                i--;
                                continue;
                            }
                        } catch (JSONException e) {
                            continue;
                        }
                        // A favorite entry with the same raw value is reused
                        resultJson = resultList.get(i);
                        isNew = false;
                        favorite = 1;
                    }
                }
                // Collected records are inserted at index 0, so listResult ends up newest first,
                // in reverse of the input order.
                listResult.add(0, resultJson);
                listDate.add(0, timeStamp);
                // The preference lists are written back only for a new record. After a favorite
                // match, the stored copies stay as they were, including entries removed from the
                // local lists during this pass.
                if (isNew) {
                    resultList.add(0, resultJson);
                    dateList.add(0, timeStamp);
                    PreferenceHelper.getInstance(activity).putList("result_list_of_scanned_new", resultList);
                    PreferenceHelper.getInstance(activity).putList("date_list_of_scanned", dateList);
                }
            }
        } catch (Exception err) {

        }

        // num_scan_code counts non-batch calls. For counts 0, 1 and 2 a distinct name is passed to
        // the call below; from 3 on nothing is passed.
        int numScan = PreferenceHelper.getInstance(activity).getInt("num_scan_code");

        if (!fromBatch) {
            switch (numScan) {
                case 0:
                    l0_2.o(activity).n("first_scan_code_new");
                    break;
                case 1:
                    l0_2.o(activity).n("second_scan_code_new");
                    break;
                case 2:
                    l0_2.o(activity).n("third_scan_code_new");
                    break;
                default:
                    break;
            }
            PreferenceHelper.getInstance(activity).putInt(numScan + 1, "num_scan_code");

            // Several records open the list screen, with results and dates in parallel lists. One
            // record, or none, opens the single result screen, built from the variables the last
            // processed result left behind.
            if (listResult.size() > 1) {
                Intent intent = new Intent(activity, ListResultCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("listResult", listResult);
                bundle.putStringArrayList("listDateResult", listDate);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                String date = timeStamp.replace(".", "/");
                String formatType = String.valueOf(valueFormat);
                ScanResult barcodeItem = new ScanResult(typeValue, value, rawValue, formatType, favorite, displayValue, typeLabel, date, resultJson);
                openResultScreen(activity, barcodeItem);
            }
        } else {
            // Batch mode hands the collected lists to the adder. It neither bumps the counter nor
            // opens a screen.
            adder.addResults(listResult, listDate);
        }
    }

    // Function Image Decoding
    @SuppressLint("SimpleDateFormat")
    public static void handleDecodedText(ScanImageActivity activity, String text, int valueFormat) {
        // Classifies text decoded from an image by trying prefix and keyword tests in a fixed
        // order, where the first match wins: two video-link prefixes, general URLs, vCard or
        // MECARD, tel, mail, barcode:, Wi-Fi, SMS, geo, then the same fallback as
        // processScanResults. The packed value then takes the same JSON, history and navigation
        // path as a camera scan, without the scan counter.
        String rawValue = text;
        ArrayList<String> listResult = new ArrayList<>();
        ArrayList<String> listDate = new ArrayList<>();
        String timeStamp = (Locale.getDefault().equals(Locale.US) ? new SimpleDateFormat("MM/dd/yyyy HH:mm")
                : new SimpleDateFormat("dd/MM/yyyy HH:mm")).format(Calendar.getInstance().getTime());
        String typeLabel;
        String displayValue;
        String resultValue;
        int typeValue;
        String value = " ";

        if (text != null && (text.contains("https://youtu.be") || text.contains("https://www.youtube.com"))) {
            typeLabel = activity.getResources().getString(R.string.text_tab_item_create_url);
            value = rawValue;
            typeValue = 8;
            resultValue = value;
            displayValue = resultValue;
        } else if (text != null && Patterns.WEB_URL.matcher(text).matches()) {
            value = text;
            if (!text.startsWith("http://") && !text.startsWith("https://")) {
                value = "http://".concat(text);
            }
            typeLabel = activity.getResources().getString(R.string.text_tab_item_create_url);
            typeValue = 8;
            resultValue = value;
            displayValue = resultValue;
        } else if (text != null && (text.contains("BEGIN:VCARD") || text.contains("begin:vcard") || text.contains("MECARD") || text.contains("mecard"))) {
            String name = " ";
            String organization = " ";
            String jobTitle = " ";
            String url = " ";
            String phone = " ";
            String email = " ";
            String address = " ";
            // Parsing stops at the first malformed field; the remaining fields stay blank
            try {
                // Each find loop keeps its last match, and the FN: loop runs after the N: loop, so
                // a formatted name replaces the structured one. Matching ignores case and has no
                // line anchor, so N: also matches inside FN:.
                Matcher matcher_name = Pattern.compile("N:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                while (matcher_name.find()) {
                    name = matcher_name.group(1);
                    if (text.contains("MECARD") || text.contains("mecard")) {
                        // MECARD fields end at the first ';', so "MECARD:N:abc;TEL:1;;" gives the
                        // name "abc".
                        name = name.substring(0, name.indexOf(";"));
                    }
                }
                Matcher matcher_full_name = Pattern.compile("FN:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                while (matcher_full_name.find()) {
                    name = matcher_full_name.group(1);
                    if (text.contains("MECARD") || text.contains("mecard")) {
                        name = name.substring(0, name.indexOf(";"));
                    }
                }

                Matcher matcher_organization = Pattern.compile("ORG:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                while (matcher_organization.find()) {
                    organization = matcher_organization.group(1);
                    if (text.contains("MECARD") || text.contains("mecard")) {
                        organization = organization.substring(0, organization.indexOf(";"));
                    }
                }

                Matcher matcher_title = Pattern.compile("TITLE:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                while (matcher_title.find()) {
                    jobTitle = matcher_title.group(1);
                    if (text.contains("MECARD") || text.contains("mecard")) {
                        jobTitle = jobTitle.substring(0, jobTitle.indexOf(";"));
                    }
                }

                Matcher matcher_url = Pattern.compile("URL:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                while (matcher_url.find()) {
                    url = matcher_url.group(1);
                    if (text.contains("MECARD") || text.contains("mecard")) {
                        url = url.substring(0, url.indexOf(";"));
                    }
                }

                if (text.contains("BEGIN:VCARD") || text.contains("begin:vcard")) {
                    // Phone Number
                    Matcher matcher_phone = Pattern.compile("TEL.*:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                    while (matcher_phone.find()) {
                        phone += ("\n" + matcher_phone.group(1));
                    }
                    // Email
                    Matcher matcher_email = Pattern.compile("EMAIL.*:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                    while (matcher_email.find()) {
                        email = matcher_email.group(1);
                    }
                    // Address
                    Matcher matcher_address = Pattern.compile("ADR.*:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                    while (matcher_address.find()) {
                        address += ("\n" + matcher_address.group(1));
                    }
                    // Addresses are split on ';', and every component, empty ones included,
                    // becomes its own line.
                    if (address.contains(";")) {
                        String[] lines = address.split(";");
                        address = "";
                        for (String line : lines) {
                            address = address + line + "\n";
                        }
                    }
                } else {
                    // Phone Number
                    Matcher matcher_phone = Pattern.compile("TEL:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                    while (matcher_phone.find()) {
                        phone = matcher_phone.group(1);
                        phone = phone.substring(0, phone.indexOf(";"));
                    }
                    // Email
                    Matcher matcher_email = Pattern.compile("EMAIL:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                    while (matcher_email.find()) {
                        email = matcher_email.group(1);
                        email = email.substring(0, email.indexOf(";"));
                    }

                    // Address
                    Matcher matcher_address = Pattern.compile("ADR:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                    while (matcher_address.find()) {
                        address = matcher_address.group(1);
                        address = address.substring(0, address.indexOf(";"));
                    }
                }
                // Noted
                Matcher matcher_noted = Pattern.compile("NOTE:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                while (matcher_noted.find()) {
                    // The contact note is kept in value and fills slot 6 of the packed contact,
                    // between the URL and the job title.
                    value = matcher_noted.group(1);
                    if (text.contains("MECARD") || text.contains("mecard")) {
                        value = value.substring(0, value.indexOf(";"));
                    }
                }
            } catch (Exception ignored) {
            }

            resultValue = name + "<,;>" + phone + "<,;>" + address + "<,;>" + email + "<,;>" + organization + "<,;>" + url + "<,;>" + value + "<,;>" + jobTitle;

            typeLabel = activity.getResources().getString(R.string.text_tab_item_create_contact);
            typeValue = 1;
            displayValue = name;

        } else if (text != null && (text.contains("tel:") || text.contains("TEL:")) && !text.contains("barcode:")) {
            // Any text containing tel: or TEL: but not barcode: is treated as a phone number. Only
            // those two spellings of the prefix are removed, wherever they occur.
            try {
                value = text.replace("tel:", "");
                value = value.replace("TEL:", "");
            } catch (Exception ignored) {
            }
            typeLabel = activity.getResources().getString(R.string.txt_note_phone);
            typeValue = 4;
            resultValue = value;
            displayValue = resultValue;

        } else if (text != null && (text.contains("mailto:") || text.contains("MAILTO:") || text.contains("matmsg:") || text.contains("MATMSG:"))) {
            String title = " ";
            String subject = " ";
            String body = " ";
            if (text.contains("mailto:") || text.contains("MAILTO:")) {
                try {
                    // For mailto, the whole remaining text becomes the address, so any ?subject=
                    // part stays inside it.
                    title = text.replace("mailto:", "");
                    title = title.replace("MAILTO:", "");
                } catch (Exception ignored) {
                }
            } else {
                try {
                    // TO:, SUB: and BODY: are matched in any case, and each is cut at the first
                    // ';'. A field without ';' throws and ends the parse, leaving the fields not
                    // yet read at a single space.
                    Matcher matcher_address = Pattern.compile("to:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                    while (matcher_address.find()) {
                        title = matcher_address.group(1);
                        title = title.substring(0, title.indexOf(";"));
                    }

                    Matcher matcher_subject = Pattern.compile("sub:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                    while (matcher_subject.find()) {
                        subject = matcher_subject.group(1);
                        subject = subject.substring(0, subject.indexOf(";"));
                    }

                    // Newlines are flattened to spaces only for the body, so a body spread over
                    // several lines is captured up to its first ';'.
                    String bodyTextNew = text.replace("\n", " ");
                    Matcher matcher_body = Pattern.compile("body:(.*)", Pattern.CASE_INSENSITIVE).matcher(bodyTextNew);
                    while (matcher_body.find()) {
                        body = matcher_body.group(1);
                        body = body.substring(0, body.indexOf(";"));
                    }
                } catch (Exception ignored) {
                }
            }

            // value still holds its initial single space here, so a blank body is stored as " ".
            resultValue = title + "<,;>" + subject + "<,;>" + (!isBlank(body) ? body : value);

            typeLabel = activity.getResources().getString(R.string.text_tab_item_create_email);
            typeValue = 2;
            displayValue = title;
        } else if (text != null && text.contains("barcode:")) {
            // The barcode: marker is removed from both the value and the raw value, so history
            // matching uses the bare code.
            resultValue = text.replace("barcode:", "");
            displayValue = text.replace("barcode:", "");
            rawValue = resultValue;
            typeLabel = activity.getResources().getString(R.string.result_barcode);
            typeValue = 5;
        } else if (text != null && (text.contains("WIFI:") || text.contains("wifi:"))) {
            String title = " ";
            String type = " ";
            try {
                // Fields are read from S:, T: and P: in any case, each cut at its ';'.
                // "WIFI:S:net;T:WPA;P:pw;;" packs as "net<,;>pw<,;>WPA".
                Matcher matcher_title = Pattern.compile("s:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                while (matcher_title.find()) {
                    title = matcher_title.group(1);
                    title = title.substring(0, title.indexOf(";"));
                }

                Matcher matcher_type = Pattern.compile("t:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                while (matcher_type.find()) {
                    type = matcher_type.group(1);
                    type = type.substring(0, type.indexOf(";"));
                }

                Matcher matcher_password = Pattern.compile("p:(.*)", Pattern.CASE_INSENSITIVE).matcher(text);
                while (matcher_password.find()) {
                    value = matcher_password.group(1);
                    value = value.substring(0, value.indexOf(";"));
                }
            } catch (Exception ignored) {
            }
            // The type is the T: text: any WPA variant is written as WPA, WEP as WEP, and anything
            // else (nopass, missing) as None.
            resultValue = title + "<,;>" + value + "<,;>"
                    + (type.toUpperCase().contains("WPA") ? "WPA" : type.trim().equalsIgnoreCase("WEP") ? "WEP" : "None");

            typeLabel = activity.getResources().getString(R.string.result_wifi);
            typeValue = 9;
            displayValue = title;
        } else if (text != null && (text.contains("SMSTO:") || text.contains("smsto:"))) {
            // After the prefix, the first ':'-separated piece is the number, and the rest are
            // joined back with ':' as the message. "SMSTO:123:hi:there" gives 123 and "hi:there".
            // With no ':' the message stays a single space.
            String number = text.replace("SMSTO:", "").replace("smsto:", "");
            try {
                if (number.contains(":")) {
                    String[] newTextArray = number.split(":");
                    number = newTextArray[0];
                    if (newTextArray.length > 1) {
                        for (int i = 1; i < newTextArray.length; i++) {
                            if (value.equals(" ")) {
                                value = newTextArray[i];
                            } else {
                                value = value + ":" + newTextArray[i];
                            }
                        }
                    }
                }
            } catch (Exception ignored) {

            }
            String message = value;
            value = number;
            resultValue = value + "<,;>" + message;

            typeLabel = activity.getResources().getString(R.string.text_tab_item_create_message);
            typeValue = 6;
            displayValue = value;

        } else if (text != null && (text.contains("GEO:") || text.contains("geo:"))) {
            String geo = text.replace("GEO:", "");
            geo = geo.replace("geo:", "");
            double lat = 0;
            double lng = 0;
            try {
                // Coordinates come from the comma-separated pieces, so "geo:1.5,2.5" gives 1.5 and
                // 2.5. A piece that fails to parse stops the loop and leaves that coordinate at 0;
                // "geo:1.5,2.5?q=x" gives 1.5 and 0.
                String[] parts = geo.split(",");

                for (int i = 0; i < parts.length; i++) {
                    lat = Double.parseDouble(parts[0]);
                    if (i > 0)
                        lng = Double.parseDouble(parts[1]);
                }
            } catch (Exception e) {
            }

            resultValue = lat + "<,;>" + lng;
            displayValue = lat + " - " + lng;

            typeLabel = activity.getResources().getString(R.string.result_geo);
            typeValue = 10;

        } else {
            // Same classification as the untyped branch of processScanResults. For a URL only the
            // raw value is normalised, and value and display value then copy it.
            if (isValidUrl(text)) {
                typeLabel = activity.getResources().getString(R.string.text_tab_item_create_url);
                rawValue = String.valueOf(toWebUri(text));
                typeValue = 8;
            } else if (valueFormat == 128) {
                typeLabel = activity.getResources().getString(R.string.result_barcode);
                typeValue = 5;
            } else {
                if (valueFormat != 1 && valueFormat != 2 && valueFormat != 4 && valueFormat != 8) {
                    typeLabel = activity.getResources().getString(R.string.txt_note_document);
                } else {
                    typeLabel = activity.getResources().getString(R.string.barcode);
                }
                typeValue = 7;
            }

            value = rawValue;
            resultValue = value;
            displayValue = resultValue;
        }

        String resultJson;
        int favorite;
        // Nothing is stored when the packed value or the raw value is blank. resultJson is then
        // empty, yet a result screen is still opened below.
        if (!isBlank(resultValue) && !isBlank(rawValue)) {

            // replace all special character in note Value and rawValue
            resultValue = escapeQuotes(resultValue);

            rawValue = escapeQuotes(rawValue);

            // Same hand-built record as in processScanResults, with the packed resultValue as the
            // value field.
            resultJson = "{ \"typeValue\" : \"" + typeValue + "\", \"value\" : \"" + jsonText(resultValue) + "\", \"rawValue\" : \"" + jsonText(rawValue) + "\", \"valueFormat\" : \"" + valueFormat + "\", \"favorite\" : \"0\", \"displayValue\" : \"" + jsonText(displayValue) + "\", \"noteValue\" : \"" + typeLabel + "\", \"detailNotes\" : \"\"}";

            ArrayList<String> dateList = PreferenceHelper.getInstance(activity).getList("date_list_of_scanned");
            ArrayList<String> resultList = PreferenceHelper.getInstance(activity).getList("result_list_of_scanned_new");

            boolean isNew;
            if (rawValue != null) {
                isNew = true;
                favorite = 0;
                // Duplicates are handled as in processScanResults. Non-favorite records with the
                // same raw value, ignoring case, are dropped from both lists, and a favorite match
                // supplies the stored record instead of a new one.
                for (int i = 0; i < resultList.size(); i++) {
                    try {
                        int storedFavorite = Integer.parseInt(new JSONObject(resultList.get(i)).get("favorite").toString());
                        String storedRawValue = getRawValue(resultList.get(i));
                        if (storedRawValue == null) {
                            continue;
                        }
                        if (!rawValue.equalsIgnoreCase(storedRawValue)) {
                            continue;
                        }
                        if (storedFavorite != 1) {
                            resultList.remove(i);
                            dateList.remove(i);
                            // The next entry has moved into index i.
                            i--;
                            continue;
                        }
                    } catch (JSONException ignored) {
                        continue;
                    }
                    // A favorite entry with the same raw value is reused
                    resultJson = resultList.get(i);
                    isNew = false;
                    favorite = 1;
                }
            } else {
                favorite = 0;
                isNew = true;
            }

            listResult.add(0, resultJson);
            listDate.add(0, timeStamp);
            if (isNew) {
                resultList.add(0, resultJson);
                dateList.add(0, timeStamp);
                PreferenceHelper.getInstance(activity).putList("result_list_of_scanned_new", resultList);
                PreferenceHelper.getInstance(activity).putList("date_list_of_scanned", dateList);
            }
        } else {
            resultJson = "";
            favorite = 0;
        }
        if (listResult.size() > 1) {
            Intent intent = new Intent(activity, ListResultCodeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("listResult", listResult);
            bundle.putStringArrayList("listDateResult", listDate);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            String date = timeStamp.replace(".", "/");
            // resultValue is passed as the value, so the result screen receives the "<,;>"-joined
            // form.
            ScanResult barcodeItem = new ScanResult(typeValue, resultValue, rawValue, String.valueOf(valueFormat), favorite, displayValue, typeLabel, date, resultJson);
            openResultScreen(activity, barcodeItem);
        }
    }

    public static boolean isValidUrl(CharSequence url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean isValid = Patterns.WEB_URL.matcher(url).matches();
        if (!isValid) {
            String urlString = url + "";
            if (URLUtil.isNetworkUrl(urlString)) {
                try {
                    new URL(urlString);
                    isValid = true;
                } catch (Exception e) {
                }
            }
        }
        return isValid;
    }

    public static String getClipboardText(MainActivity activity) {
        // Returns the first clip item's text. No clip, no item, a non-text item or a missing
        // service all end in the catch and give an empty string.
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            ClipData.Item item = clip.getItemAt(0);
            return item.getText().toString();

        } catch (Exception ex) {
            return "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // From API 29 a network counts as connected when it uses Wi-Fi, cellular, Ethernet or
        // Bluetooth transport. This reports the transport only, not whether the internet can be
        // reached through it.
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Network network = cm.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            return capabilities != null
                    && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        }

        // Deprecated fallback for Android < Q
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The native ad load is requested on every call. The dialog is shown only to non-VIP users
     * when the click limiter allows an ad; otherwise a "No ads" toast appears.
     */
    public static void showNativeAdDialog(AppCompatActivity activity) {
        // The dialog is as wide as the default display and fills the height. Its content is padded
        // at the bottom by the platform navigation bar height when hasNavigationBar reports a bar.
        Dialog dialog = new Dialog(activity, R.style.MyDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Obtain the screen size
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_native_ads, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size.x, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(view, params);
        final RelativeLayout layout = view.findViewById(R.id.layout);
        if (hasNavigationBar(activity)) {
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = resources.getDimensionPixelSize(resourceId);
            }
            layout.setPadding(0, 0, 0, height);
        }
        // Close button
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new BarcodeClickListener(2, dialog));

        // Ads label
        TextView lblAds = view.findViewById(R.id.lbl_ad);
        LottieAnimationView layoutLoader = view.findViewById(R.id.animation_view);

        // Ads layout
        AdsManager adsManager = AdsManager.getInstance(activity);
        LinearLayout adsLayout = view.findViewById(R.id.nativeAd);
        // The load starts before the method decides whether to show the dialog. The callback
        // receives the dialog, the ad container (passed twice), the loader animation and the ad
        // label.
        adsManager.loadNativeAd(1, adsManager.nativeAdConfig.clickGiftBoxId, new LoadingDialogCallback(dialog, activity, adsManager, adsLayout, layoutLoader, lblAds, adsLayout));

        AdClickLimiter clickLimiter = adsManager.clickLimiter;
        boolean isVip = adsManager.premiumUser;
        // A missing click limiter counts as not allowed, so the toast path is taken.
        boolean isShowAds = clickLimiter != null ? clickLimiter.canShowAd() : false;
        if (!isVip && isShowAds) {
            dialog.show();
        } else {
            Toast toast = Toast.makeText(activity, "No ads", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    /**
     * Returns the rawValue field of a stored record as text, or null when the JSON is malformed or
     * has no rawValue. Stored raw values are in the &' escaped form, which is the form the
     * duplicate checks compare against.
     */
    public static String getRawValue(String json) {
        String rawValue = null;
        try {
            JSONObject myJson = new JSONObject(json);
            rawValue = myJson.get("rawValue").toString();
        } catch (JSONException ignored) {
        }
        return rawValue;
    }
    @SuppressLint("ClickableViewAccessibility")
    public static void showRateAppDialog(AppCompatActivity activity, boolean isCancel, RateDialogCallback rateDialogCallback) {
        // The rating prompt is skipped straight to onProceed when the app is already rated (unless
        // isCancel is set) or when ads_visibility is off.
        boolean isRated = PreferenceHelper.getInstance(activity).getBoolean("is_rate_app", false);
        boolean isShowAds = PreferenceHelper.getInstance(activity).getBoolean("ads_visibility", true);
        if ((isRated && !isCancel) || !isShowAds) {
            rateDialogCallback.onProceed();
            return;
        }

        // Otherwise it appears at most once per calendar day, because the saved dd/MM/yyyy date
        // must be strictly before today. No saved date, or one that does not parse, lets it show,
        // and isCancel bypasses the day check.
        String dateSaved = PreferenceHelper.getInstance(activity).sharedPreferences.getString("string_date_old", null);
        String dateNow = (new SimpleDateFormat("dd/MM/yyyy")).format(Calendar.getInstance().getTime());

        boolean isNextDate = false;
        if (isBlank(dateSaved) || isBlank(dateNow)) {
            isNextDate = true;
        } else {
            try {
                Date oldDate = (new SimpleDateFormat("dd/MM/yyyy")).parse(dateSaved);
                Date currentDate = (new SimpleDateFormat("dd/MM/yyyy")).parse(dateNow);
                isNextDate = currentDate.after(oldDate);
            } catch (ParseException e) {
                e.printStackTrace();
                isNextDate = true; // default value if parsing fails
            }
        }
        if (!isNextDate && !isCancel) {
            rateDialogCallback.onProceed();
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") View viewDialog = inflater.inflate(R.layout.alert_rate_app, null);
        int dialogWidth = (int) activity.getResources().getDimension(R.dimen.dimen_30);
        dialog.setContentView(viewDialog, new LinearLayout.LayoutParams(getScreenWidth(activity) - dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView txtContent = viewDialog.findViewById(R.id.txt_content);
        // The text scrolls inside its view. Its height is fixed only after layout, since
        // getMeasuredHeight is known once the view has been measured, which is why the change is
        // posted.
        txtContent.setMovementMethod(new ScrollingMovementMethod());
        // Arrow for right-to-left languages
        String language = Locale.getDefault().getLanguage();
        // Arabic, Persian and Urdu get a mirrored arrow image.
        if (language.equals("ar") || language.equals("fa") || language.equals("ur")) {
            ImageView arrow = viewDialog.findViewById(R.id.img_arrow);
            arrow.setImageResource(R.drawable.ic_right_rating_ar);
        }
        txtContent.post(() -> {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, txtContent.getMeasuredHeight());
            params.setMargins(dpToPx(activity, 25), dpToPx(activity, 25), dpToPx(activity, 25), dpToPx(activity, 15));
            txtContent.setLayoutParams(params);
        });
        LinearLayout rate = viewDialog.findViewById(R.id.rate);
        TextView lblRate = viewDialog.findViewById(R.id.lbl_rate);
        RatingView ratingBar = viewDialog.findViewById(R.id.rating_bar);
        // Rating or "rate" opens the store listing and leaves through onSkip; the close listener
        // dismisses, thanks the user, sets is_rate_app on the first close and saves the date.
        RatingView.RatingCloseState closeState = new RatingView.RatingCloseState(dialog, () -> {
            openPlayStoreListing(activity);
            rateDialogCallback.onSkip();
        }, activity, isCancel, dateNow);
        // The same listener serves the rate button and any rating change, so picking a star acts
        // exactly like pressing rate.
        RatingCloseClickListener rateClickListener = new RatingCloseClickListener(closeState);
        rate.setOnClickListener(rateClickListener);
        ratingBar.setOnRatingChangedListener(new RatingView.OnRatingChangedListener() {
            @Override
            public void onRatingChanged(int rating) {
                rateClickListener.onClick(ratingBar);
            }
        });
        LinearLayout cancel = viewDialog.findViewById(R.id.cancel);
        // The cancel button goes through DateSaveClickListener, which receives isCancel, today's
        // date string, the dialog and the callback.
        cancel.setOnClickListener(new DateSaveClickListener(isCancel, activity, dateNow, dialog, rateDialogCallback));
        // Without isCancel the dialog can only be left through its buttons. With isCancel, back
        // presses and outside touches close it too.
        if (!isCancel) {
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public static void openPlayStoreListing(AppCompatActivity activity) {
        try {
            // Opens the store details page for this app's own package through any app that handles
            // the https link. A missing handler is ignored.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void copyToClipboard(AppCompatActivity activity, String code) {
        // Replaces the primary clip with plain text under the fixed label "label".
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", code);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Callback for showRateAppDialog: onProceed runs when the dialog is not shown, and onSkip runs
     * after rating opens the store listing.
     */
    public interface RateDialogCallback {
        void onProceed();
        void onSkip();
    }

    /**
     * Uses the same label mapping as processScanResults. valueFormat must parse as an int; for
     * example, "-1" gives the document label and "1" the barcode label.
     */
    public static String getResultTypeLabel(AppCompatActivity activity, int typeValue, String valueFormat){

        switch (typeValue) {
            case 11:
                return activity.getResources().getString(R.string.text_tab_item_create_event);
            case 1:
                return activity.getResources().getString(R.string.text_tab_item_create_contact);
            case 2:
                return activity.getResources().getString(R.string.text_tab_item_create_email);
            case 10:
                return activity.getResources().getString(R.string.result_geo);
            case 3:
                return activity.getResources().getString(R.string.note_isbn);
            case 6:
                return activity.getResources().getString(R.string.text_tab_item_create_message);
            case 5:
                return activity.getResources().getString(R.string.result_barcode);
            case 4:
                return activity.getResources().getString(R.string.txt_note_phone);
            case 8:
                return activity.getResources().getString(R.string.text_tab_item_create_url);
            case 9:
                return activity.getResources().getString(R.string.result_wifi);
            default:
                int format = Integer.parseInt(valueFormat);
                if (format != 1 && format != 2 && format != 4 && format != 8) {
                    return activity.getResources().getString(R.string.txt_note_document);
                } else {
                    return activity.getResources().getString(R.string.barcode);
                }
        }
    }

    public static String escapeQuotes(String str) {
        // Every double quote becomes the two characters &', and createResultLayout turns &' back
        // into a quote for display, so text that already held &' also shows a quote. A null string
        // throws.
        return str.replaceAll("\"", "&'");
    }

    /** The text escaped for use between the quotes of a JSON string (quotes, backslashes, control characters). */
    public static String jsonText(String str) {
        // JSONObject.quote returns the text wrapped in quotes with its special characters escaped,
        // and the outer quotes are then cut off. A newline becomes the two characters \n, and a
        // backslash becomes two backslashes.
        String quoted = JSONObject.quote(str);
        return quoted.substring(1, quoted.length() - 1);
    }
}
