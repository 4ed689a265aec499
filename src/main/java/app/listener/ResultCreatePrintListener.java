/*
 * Prints the created code image. Printing needs a source bitmap and a merged result bitmap; if
 * either is null, the click does nothing. The job name comes from the result's type value. The
 * page orientation follows the merged bitmap's shape. A PrintBuilder adapter hands that bitmap to
 * the system PrintManager.
 */
package app.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;
import app.print.PrintBuilder;

// Print barcode image
public final class ResultCreatePrintListener implements View.OnClickListener {
    public final ResultCreateActivity activity;

    @Override
    public final void onClick(View v) {
        if (activity.sourceBitmap != null) {
            // PrintBuilder gets activity.activity, the same object later asked for the print
            // service.
            PrintBuilder printBuilder = new PrintBuilder(activity.activity);
            // Scale mode 1 is stored on the builder and also passed to the adapter explicitly
            // below.
            printBuilder.scaleMode = 1;
            // The job name depends on the type value. For example, 9 gives the wifi result label.
            // Value 7 and any unlisted value fall to the document label.
            String jobName = switch (activity.scanResult.typeValue) {
                case 1 -> activity.appContext.getResources().getString(R.string.text_tab_item_create_contact);
                // Context.getString gives the same result as getResources().getString, which the
                // other cases use.
                case 2 -> activity.appContext.getString(R.string.text_tab_item_create_email);
                case 3 -> activity.appContext.getResources().getString(R.string.note_isbn);
                case 4 -> activity.appContext.getResources().getString(R.string.txt_note_phone);
                case 5 -> activity.appContext.getResources().getString(R.string.result_barcode);
                case 6 -> activity.appContext.getResources().getString(R.string.text_tab_item_create_message);
                case 8 -> activity.appContext.getResources().getString(R.string.text_tab_item_create_url);
                case 9 -> activity.appContext.getResources().getString(R.string.result_wifi);
                case 10 -> activity.appContext.getResources().getString(R.string.result_geo);
                case 11 -> activity.appContext.getResources().getString(R.string.text_tab_item_create_event);
                default -> activity.appContext.getResources().getString(R.string.txt_note_document);
            };
            // The merged bitmap, not sourceBitmap, is what gets printed.
            Bitmap mergedBitmap = activity.createResultBitmap();
            if (mergedBitmap != null) {
                PrintManager printManager = (PrintManager) activity.activity.getSystemService(Context.PRINT_SERVICE);
                // A square image counts as portrait. For example, 500x500 prints portrait and
                // 800x400 prints landscape.
                boolean isPortrait = mergedBitmap.getWidth() <= mergedBitmap.getHeight();
                PrintAttributes.MediaSize mediaSize = isPortrait ? PrintAttributes.MediaSize.UNKNOWN_PORTRAIT : PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE;
                
                // The media size sets only the orientation, not a fixed paper size.
                PrintAttributes printAttributes = new PrintAttributes.Builder()
                        .setMediaSize(mediaSize)
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                        .build();

                // PrintAdapter is an inner class, so it must be created through a PrintBuilder
                // instance.
                PrintBuilder.PrintAdapter printAdapter = printBuilder.new PrintAdapter(jobName, printBuilder.scaleMode, mergedBitmap);
                // Printing is handed to the system print dialog, where the user can still change
                // the attributes.
                printManager.print(jobName, printAdapter, printAttributes);
            }
        }
    }

    public ResultCreatePrintListener(ResultCreateActivity activity) {
        this.activity = activity;
    }
}
