/*
 * Once an ad closes, passes the scan fragment's activity and the held results list to
 * ScanUtils.processScanResults, with false and null as the last two arguments.
 */
package app.generate;

import java.util.List;

import ads.AdsManager;
import app.result.ScanUtils;

public final class ScanResultsAdCloseHandler implements AdsManager.OnAdCloseListener {
    public final List results;
    public final ScanFragment fragment;

    public ScanResultsAdCloseHandler(ScanFragment fragment, List results) {
        this.fragment = fragment;
        this.results = results;
    }

    @Override
    public final void onAdClose() {
        // The results are handed on only after the ad has closed.
        ScanUtils.processScanResults(fragment.activity, results, false, null);
    }
}
