// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder. An empty remote
// config fetches nothing, so the settings change nothing.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        /**
         * The interval is dropped unchecked here; Firebase throws IllegalArgumentException for a
         * negative one.
         */
        public Builder setMinimumFetchIntervalInSeconds(final long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
