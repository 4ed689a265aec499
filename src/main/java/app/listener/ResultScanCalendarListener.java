/*
 * Adds the scanned calendar event's title, description, start and end to the user's calendar
 * through ScanUtils.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import java.text.ParseException;

// Calendar event
public final class ResultScanCalendarListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    @Override
    public final void onClick(View v) {
        // addCalendarEvent declares ParseException, so a start or end value it cannot parse ends
        // up here.
        try {
            ScanUtils.addCalendarEvent(
                    activity, activity.resultView.eventTitle,
                    activity.resultView.eventDescription, activity.resultView.eventStart,
                    activity.resultView.eventEnd);
        } catch (ParseException e) {
            // The failure is only printed as a stack trace. The user sees no message and no event
            // is added.
            e.printStackTrace();
        }
    }

    public ResultScanCalendarListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
