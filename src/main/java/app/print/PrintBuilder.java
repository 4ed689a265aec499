/*
 * The adapter's onLayout saves the attributes the print framework requests and reports a one-page
 * photo document. onWrite uses those saved attributes to build a PrintedPdfDocument, draws the
 * bitmap on its single page, scaled and centred by pageMatrix, and writes the PDF to the given
 * descriptor. onLayout therefore has to run before onWrite.
 */
package app.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints a bitmap through the platform print framework: PrintAdapter lays the bitmap out as a
 * one-page photo document and writes it as a PDF page.
 */
public final class PrintBuilder {
    public final Context context;
    /** Handed to PrintAdapter by the print listener: 1, fit the whole bitmap into the page. */
    public int scaleMode = 1;

    public PrintBuilder(Context context) {
        this.context = context;
    }

    /** Matrix that scales a bitmap of the given size to fit into content, centred. */
    static Matrix pageMatrix(int imageWidth, int imageHeight, RectF content) {
        Matrix matrix = new Matrix();
        // Using the smaller ratio keeps the whole image inside content. For example, 200x100
        // fitted into 400x400 gives scale min(2, 4) = 2.
        float scale = Math.min(content.width() / imageWidth, content.height() / imageHeight);
        matrix.postScale(scale, scale);
        // This splits the leftover space evenly. In the example above, with content at left 10 and
        // top 20, the shift is (10 + 0, 20 + 100) = (10, 120).
        matrix.postTranslate(content.left + (content.width() - imageWidth * scale) / 2.0f,
                content.top + (content.height() - imageHeight * scale) / 2.0f);
        return matrix;
    }

    public final class PrintAdapter extends PrintDocumentAdapter {
        public final String jobName;
        public final Bitmap bitmap;
        /**
         * Set by onLayout and read by onWrite to size the PDF page.
         */
        public PrintAttributes attributes;

        /** mode 1, fit the page, is the only scale mode. */
        public PrintAdapter(String jobName, int mode, Bitmap bitmap) {
            this.jobName = jobName;
            this.bitmap = bitmap;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                LayoutResultCallback callback, Bundle extras) {
            attributes = newAttributes;
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
                    .setPageCount(1)
                    .build();
            // The second argument reports the layout as changed whenever the new attributes differ
            // from the old ones, for example after a new paper size.
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                WriteResultCallback callback) {
            PrintedPdfDocument document = new PrintedPdfDocument(context, attributes);
            try {
                PdfDocument.Page page = document.startPage(1);
                // The content rectangle is the page area inside the margins set by the attributes,
                // and pageMatrix fits the bitmap into it.
                RectF content = new RectF(page.getInfo().getContentRect());
                page.getCanvas().drawBitmap(bitmap, pageMatrix(bitmap.getWidth(), bitmap.getHeight(), content), null);
                document.finishPage(page);
                document.writeTo(new FileOutputStream(destination.getFileDescriptor()));
                // Reports every page as written, since the document has exactly one page.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                callback.onWriteFailed(e.toString());
            } finally {
                // This runs after both success and failure, so the document and the descriptor are
                // always closed. A failed close of the descriptor is ignored.
                document.close();
                try {
                    destination.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
