/*
 * Handles three clicks, picked by action: on a barcode creation screen it turns the entered text
 * into a ScanResult and runs CreateBarcodeTask on the UI thread; on a result list it builds one
 * numbered HTML page and loads it into a new WebView whose client is PrintWebViewClient; on a scan
 * fragment it opens SettingsActivity.
 */
package app.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.generate.ScanFragment;
import app.result.ScanResult;
import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.CreateBarcodeActivity;
import com.lanvotra.qrcodereader.activity.CreateBarcodeTask;
import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

public final class GeneratePrintSettingsClickListener implements View.OnClickListener {
    /**
     * Its class has to match action; see onClick.
     */
    public final Object target;
    public final int action;

    @Override
    public final void onClick(View v) {
        // The action picks the target type: 0 CreateBarcodeActivity, 1 ListResultCodeActivity,
        // anything else ScanFragment. A mismatched target throws ClassCastException.
        switch (action) {
            // Arrow cases don't fall through, so only one branch runs per click.
            case 0 -> {
                CreateBarcodeActivity activity = (CreateBarcodeActivity) target;
                String content;
                int contentFormat;
                // Types 1, 16, 2048 and 4096 read the multi-line field, and 2 and 4 read it
                // upper-cased; all of these use format 7. Every other type reads the single-line
                // field with format 5.
                if (activity.barcodeType != 1) {
                    // For example, type 2 with the text ab gives content AB and format 7, while
                    // type 8 reads the single-line field and gives format 5.
                    if (activity.barcodeType == 2 ||
                            activity.barcodeType == 4) {
                        content = activity.multiLineEdit.getText().toString().toUpperCase();
                        contentFormat = 7;
                    } else {
                        if (activity.barcodeType != 16 &&
                                activity.barcodeType != 2048 &&
                                activity.barcodeType != 4096) {
                            content = activity.singleLineEdit.getText().toString();
                            contentFormat = 5;
                        } else {
                            content = activity.multiLineEdit.getText().toString();
                            contentFormat = 7;
                        }
                    }
                } else {
                    content = activity.multiLineEdit.getText().toString();
                    contentFormat = 7;
                }

                // The display text swaps each double quote for &', e.g. say "hi" becomes say
                // &'hi&'.
                String displayText = content.replaceAll("\"", "&'");
                // The stored value is escaped by ScanUtils.escapeQuotes, the display text uses the
                // &' swap above, and the type is stored as its decimal string, e.g. 16 becomes the
                // string 16.
                ScanResult resultData = new ScanResult(ScanUtils.escapeQuotes(content),
                        contentFormat, displayText, String.valueOf(activity.barcodeType));
                // The raw, unescaped text is passed on together with the result.
                activity.runOnUiThread(new CreateBarcodeTask(activity, content, resultData));
            }
            case 1 -> {
                ListResultCodeActivity activity = (ListResultCodeActivity) target;
                // Created with the activity as context and not added to any layout here.
                WebView webView = new WebView(activity);
                webView.setWebViewClient(new PrintWebViewClient(activity));
                // For example, entries a and b give 1.  a<br><br>2.  b<br><br> as the body.
                String text = "";
                int num = 1;

                // Only ScanResult entries are numbered, so num counts from 1 without gaps even
                // when other items are mixed in.
                for (int i = 0; i < activity.results.size(); i++) {
                    if (activity.results.get(i) instanceof ScanResult) {
                        ScanResult scanResult = (ScanResult) activity.results.get(i);
                        // Each text is HTML-encoded, and a null displayValue prints as "null".
                        text += (num++) + ".  " + TextUtils.htmlEncode(String.valueOf(scanResult.displayValue)) + "<br><br>";
                    }
                }

                String htmlDocument = "<html><body>" + text + "</body></html>";
                // An empty list still loads a page with an empty body.
                webView.loadDataWithBaseURL(null, htmlDocument, "text/HTML", "UTF-8", null);
            }
            default -> {
                ScanFragment fragment = (ScanFragment) target;
                // The intent uses the fragment's context field.
                Intent intent = new Intent(fragment.context, SettingsActivity.class);
                // Fragment.startActivity needs the fragment to be attached to an activity, or it
                // throws IllegalStateException.
                fragment.startActivity(intent);
            }
        }
    }

    public GeneratePrintSettingsClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
