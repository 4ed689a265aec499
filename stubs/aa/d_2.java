// Stand-in for Firebase Remote Config's setConfigSettingsAsync task. An empty remote config fetches
// nothing, so the settings change nothing. The int is the merged task's kind selector (0 for this one).
package aa;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Void> {
    public d_2(final e_2 remoteConfig, final int kind, final j_2 settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
