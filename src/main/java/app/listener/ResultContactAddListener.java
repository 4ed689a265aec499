/*
 * On click, passes the contact fields held by the activity's resultView to
 * ScanUtils.insertContact, with the activity first; the fields are read at click time, so changes
 * made to resultView after construction are included.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultContactAddListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    /**
     * resultView is not read here, so a null one fails only on click.
     */
    public ResultContactAddListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Arguments are positional, in insertContact's order: name, phone, email, note, company,
        // postal address, website, job title.
        ScanUtils.insertContact(
                activity,
                activity.resultView.contactName,
                activity.resultView.phone,
                activity.resultView.email,
                activity.resultView.contactNote,
                activity.resultView.work,
                activity.resultView.address,
                activity.resultView.website,
                activity.resultView.jobTitle
        );
    }
}
