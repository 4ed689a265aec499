package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultContactAddListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultContactAddListener(ResultScanActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void onClick(View view) {
        ResultScanActivity activity = this.activity;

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
