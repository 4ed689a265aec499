// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink LegacyKmsEnvelopeAeadProtoSerialization: a is its primitive registration.
package com.google.android.gms.internal.ads;

public final class n02 {
    public static final z12 a = new z12("LegacyKmsEnvelopeAeadKey");

    private n02() {
    }
}
