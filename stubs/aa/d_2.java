// Stand-in for Firebase Remote Config's setConfigSettingsAsync task. An empty remote config fetches
// nothing, so the settings change nothing. The int is the merged task's kind selector (0 for this one).
package aa;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Void> {
    public d_2(final FirebaseRemoteConfig remoteConfig, final int kind,
            final FirebaseRemoteConfigSettings settings) {
    }

    @Override
    public Void call() {
        // The settings are ignored here, whereas Firebase's task stores them in the config's
        // metadata.
        return null;
    }
}
