package aa;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's setConfigSettingsAsync task: stores the settings on the
 * remote config. The int is the merged task's kind selector (0 for this one).
 */
public final class d_2 implements Callable<Void> {
    public final e_2 remoteConfig;
    public final int kind;
    public final j_2 settings;

    public d_2(final e_2 remoteConfig, final int kind, final j_2 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        this.remoteConfig.settings = this.settings;
        return null;
    }
}
