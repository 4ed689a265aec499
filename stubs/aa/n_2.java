// Stand-in for Firebase Remote Config's RemoteConfigComponent: c() gives the default
// FirebaseRemoteConfig.
package aa;

public final class n_2 {
    private e_2 defaultConfig;

    public synchronized e_2 c() {
        if (this.defaultConfig == null) {
            this.defaultConfig = new e_2();
        }
        return this.defaultConfig;
    }
}
