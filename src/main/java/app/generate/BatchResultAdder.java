/*
 * Merges a batch of continuous-scan results into the two stored preference lists, newest first,
 * and updates the scanner fragment's result panel and count as it goes. Results and dates are
 * paired by index, so dates must be at least as long as results.
 */
package app.generate;

import java.util.ArrayList;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferenceHelper;

public final class BatchResultAdder {
    public final ScanFragment scannerFragment;

    public BatchResultAdder(ScanFragment scannerFragment) {
        this.scannerFragment = scannerFragment;
    }

    /**
     * Strings already in the saved list are skipped, and each added one also blocks later
     * duplicates in the same batch. Example: saved [a] with results [b, a, c] gives saved [c, b,
     * a], and the count shows 2 and then 3.
     */
    public final void addResults(ArrayList<String> results, ArrayList<String> dates) {
        ArrayList<String> savedResults = PreferenceHelper.getInstance(scannerFragment.context).getList("many_result_list_of_scanned");//Continuously scan list
        ArrayList<String> dateList = PreferenceHelper.getInstance(scannerFragment.context).getList("many_date_list_of_scanned");//Continuously scan date
        // The panel is shown only when nothing was saved before this batch.
        if (savedResults.size() == 0) {
            scannerFragment.resultPanel.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < results.size(); i++) {
            String result = results.get(i);
            if (!savedResults.contains(result)) {
                scannerFragment.resetPreviousResult();
                // A result that is not JSON or has no displayValue leaves the label as
                // resetPreviousResult left it, and is still saved.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String displayValue = jsonObject.get("displayValue").toString();
                    scannerFragment.lastResultText.setText(displayValue);
                } catch (JSONException e) {
                }
                savedResults.add(0, result);
                dateList.add(0, dates.get(i));
                scannerFragment.resultCountText.setText(String.valueOf(savedResults.size()));
                // After every added result, both keys are first cleared with null and then written
                // with the updated lists.
                PreferenceHelper.getInstance(scannerFragment.context).putList("many_result_list_of_scanned", null);
                PreferenceHelper.getInstance(scannerFragment.context).putList("many_date_list_of_scanned", null);
                PreferenceHelper.getInstance(scannerFragment.context).putList("many_result_list_of_scanned", savedResults);
                PreferenceHelper.getInstance(scannerFragment.context).putList("many_date_list_of_scanned", dateList);
            }
        }
    }
}
