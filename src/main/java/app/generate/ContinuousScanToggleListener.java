/*
 * Handles the continuous-scan checkbox being switched off. It stores continuous mode as off, hides
 * the batch result panel and controls, clears both stored batch lists and resets the viewfinder's
 * pulse before starting the laser and guide again. Turning the box on does nothing here.
 */
package app.generate;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.CompoundButton;

import com.lanvotra.qrcodereader.view.ViewFinderView;

import app.prefs.PreferenceHelper;

public final class ContinuousScanToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ScanFragment fragment;

    public ContinuousScanToggleListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // continuousCheckBox is set back to checked before the rest of this branch runs.
            fragment.continuousCheckBox.setChecked(true);
            PreferenceHelper.getInstance(fragment.context).putBoolean("is_scan_continuously", false);
            fragment.resultPanel.setVisibility(View.GONE);
            fragment.batchControls.setVisibility(View.GONE);
            PreferenceHelper.getInstance(fragment.context).putList("many_result_list_of_scanned", null);//Continuously scan list
            PreferenceHelper.getInstance(fragment.context).putList("many_date_list_of_scanned", null);//Continuously scan date
            ViewFinderView viewFinder = fragment.viewFinder;
            // An exception in any of these field steps skips the steps after it, but startLaser
            // and startGuide still run.
            try {
                viewFinder.laserVisible = false;
                ValueAnimator valueAnimator = viewFinder.pulseAnimator;
                if (valueAnimator != null) {
                    valueAnimator.end();
                }
                viewFinder.pulseStep = 0;
            } catch (Exception e) {
            }
            fragment.viewFinder.startLaser();
            fragment.viewFinder.startGuide();
        }
    }
}
