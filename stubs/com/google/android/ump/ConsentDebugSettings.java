// Stand-in for the UMP SDK's ConsentDebugSettings and its Builder. No debug geography or test device is
// set by the app, so it carries nothing.
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static final class Builder {
        public Builder(final Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
