/*
 * Limits ads after too many clicks, using three stored integers: the click count, the start of the
 * counting window and the start of an ads-off period, both starts in epoch seconds. The
 * constructor sets up Remote Config with a zero minimum fetch interval and starts
 * fetchAndActivate, whose ConfigFetchListener may later overwrite the three limits, which start at
 * 100. resetClickCounters zeroes all three keys, so the next canShowAd call opens a new window.
 */
package ads;

import android.content.Context;

import app.prefs.PreferenceHelper;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lanvotra.qrcodereader.activity.SplashActivity;

import java.util.Calendar;

public final class AdClickLimiter {
    public final Context context;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Clicks allowed per window; timeLimit is the window length and delayLimit the ads-off length,
     * both in seconds, since canShowAd compares them with differences of second counts.
     */
    public int clickLimit = 100;
    public int timeLimit = 100;
    public int delayLimit = 100;

    public AdClickLimiter(final SplashActivity context, final ManagerCallback listener) {
        this.context = context;
        // Any exception here is dropped; remoteConfig may stay null and the fetch listener may
        // never be attached, which leaves all three limits at 100.
        try {
            final FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.a();
            this.remoteConfig = ((aa.n_2) firebaseApp.d.a(aa.n_2.class)).c();
            final FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
            final FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            Tasks.call(this.remoteConfig.c, new aa.d_2(this.remoteConfig, 0, settings));
            this.remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigFetchListener(listener));
        } catch (Exception e) {
        }
    }

    /**
     * Returns false only while the click limit has been reached and the ads-off period, stamped on
     * the first such call, is shorter than delayLimit. With all limits at 100: the window opens at
     * 1000 and there are 100 clicks by 1050, so it returns false and stores 1050; at 1100 the gap
     * is 50, still false; at 1150 the gap is 100, so the counters reset and it returns true.
     */
    public final boolean canShowAd() {
        final int clickCount = PreferenceHelper.getInstance(this.context).getInt("number_click_ads");
        final int windowStart = PreferenceHelper.getInstance(this.context).getInt("limit_time_click_ads");
        final int adsOffStart = PreferenceHelper.getInstance(this.context).getInt("time_delay_off_ads");
        final int now = (int) (Calendar.getInstance().getTime().getTime() / 1000L);
        // The first call with no stored window only opens one at now and allows the ad.
        if (windowStart == 0) {
            PreferenceHelper.getInstance(this.context).putInt(now, "limit_time_click_ads");
        } else {
            if (clickCount >= this.clickLimit && now - windowStart <= this.timeLimit) {
                if (adsOffStart == 0) {
                    PreferenceHelper.getInstance(this.context).putInt(now, "time_delay_off_ads");
                    return false;
                }
                if (now - adsOffStart < this.delayLimit) {
                    return false;
                }
            } else {
                final int elapsed = now - windowStart;
                if (elapsed <= this.timeLimit || clickCount >= this.clickLimit) {
                    if (elapsed <= this.timeLimit || clickCount < this.clickLimit) {
                        if (adsOffStart == 0 || now - adsOffStart <= this.delayLimit) {
                            return true;
                        }
                    } else {
                        if (adsOffStart == 0) {
                            PreferenceHelper.getInstance(this.context).putInt(now, "time_delay_off_ads");
                            return false;
                        }
                        if (now - adsOffStart < this.delayLimit) {
                            return false;
                        }
                    }
                }
            }
            this.resetClickCounters();
        }
        return true;
    }

    public final void resetClickCounters() {
        PreferenceHelper.getInstance(this.context).putInt(0, "number_click_ads");
        PreferenceHelper.getInstance(this.context).putInt(0, "limit_time_click_ads");
        PreferenceHelper.getInstance(this.context).putInt(0, "time_delay_off_ads");
    }

    public interface ConfigCallback {
    }
}
