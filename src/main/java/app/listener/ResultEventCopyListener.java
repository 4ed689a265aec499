/*
 * Click handler that joins an event result's title, location, description, start and end with
 * newlines and passes the text to the activity's copyText.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

// Copy the event details
public final class ResultEventCopyListener implements View.OnClickListener {
    /**
     * Nothing checks for blanks, so an empty location still keeps its line. For example,
     * "Title\n\nDesc…" has two newlines in a row.
     */
    public final ResultScanActivity activity;

    @Override
    public final void onClick(View v) {
        // Five fields, one per line in this order; a null field appears as "null".
        activity.copyText(activity.resultView.eventTitle + "\n" +
                activity.resultView.eventLocation + "\n" +
                activity.resultView.eventDescription + "\n" +
                activity.resultView.eventStart + "\n" +
                activity.resultView.eventEnd);
    }

    public ResultEventCopyListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
