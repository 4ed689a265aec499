// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink LegacyKmsEnvelopeAeadKey: r0 holds its parameters, the KMS key URI (a) and the template
// for the data keys it wraps (c).
package com.google.android.gms.internal.ads;

public final class s02 extends l7.o6_2 {
    public Parameters r0;

    /** LegacyKmsEnvelopeAeadParameters. */
    public static final class Parameters {
        public String a;
        public q62 c;
    }
}
