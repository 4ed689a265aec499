// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink LegacyKmsEnvelopeAeadKey: r0 holds its parameters, the KMS key URI (a) and the template
// for the data keys it wraps (c).
package com.google.android.gms.internal.ads;

public final class s02 extends l7.o6_2 {
    public final Parameters r0;

    public s02(Parameters parameters) {
        this.r0 = parameters;
    }

    /** LegacyKmsEnvelopeAeadParameters. */
    public static final class Parameters {
        public final String a;
        public final q62 c;

        public Parameters(String kekUri, q62 dekTemplate) {
            this.a = kekUri;
            this.c = dekTemplate;
        }
    }
}
