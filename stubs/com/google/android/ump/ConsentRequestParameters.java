// Stand-in for the UMP SDK's ConsentRequestParameters and its Builder. There is no consent server here
// to send them to, so they carry nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(final boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public Builder setConsentDebugSettings(final ConsentDebugSettings consentDebugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
