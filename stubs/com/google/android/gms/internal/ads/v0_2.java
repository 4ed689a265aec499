// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink TinkProtoParametersFormat: B() serializes key parameters (a key template) to bytes.
package com.google.android.gms.internal.ads;

public final class v0_2 {
    private v0_2() {
    }

    public static byte[] B(q62 template) {
        return template.toByteArray();
    }
}
