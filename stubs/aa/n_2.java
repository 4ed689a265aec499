// Stand-in for Firebase Remote Config's RemoteConfigComponent: c() gives the default
// FirebaseRemoteConfig.
package aa;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class n_2 {
    private FirebaseRemoteConfig defaultConfig;

    public synchronized FirebaseRemoteConfig c() {
        if (this.defaultConfig == null) {
            this.defaultConfig = new FirebaseRemoteConfig();
        }
        return this.defaultConfig;
    }
}
