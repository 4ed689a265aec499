// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink AesGcmSivProtoSerialization: field a is its parameters parser registration; method a() maps
// a proto OutputPrefixType number to the parameters variant.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class c02 {
    public static final r22 a = new r22("type.googleapis.com/google.crypto.tink.AesGcmSivKey");

    private c02() {
    }

    public static String a(int outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case 1:
                return "TINK";
            case 2:
            case 4:
                return "CRUNCHY";
            case 3:
                return "NO_PREFIX";
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
        }
    }
}
