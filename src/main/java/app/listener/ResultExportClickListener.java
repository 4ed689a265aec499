package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultExportClickListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultExportClickListener(ResultScanActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void onClick(View view) {
        ResultScanActivity activity = this.activity;

        // Arguments are positional: name, phone, email, website, message, location, company, type.
        // Reordering them would put the contact fields in the wrong slots.
        ScanUtils.addContact(
                activity,
                activity.resultView.name,
                activity.resultView.phone,
                activity.resultView.email,
                activity.resultView.website,
                activity.resultView.message,
                activity.resultView.location,
                activity.resultView.company,
                activity.resultView.type
        );
    }
}
