// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink AesEaxProtoSerialization: a is its key serializer registration, b() maps a variant to the
// proto OutputPrefixType number (TINK 1, CRUNCHY 4, RAW 3).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class mz1 {
    public static final r22 a = new r22("type.googleapis.com/google.crypto.tink.AesEaxKey");

    private mz1() {
    }

    public static int b(String variant) throws GeneralSecurityException {
        if ("TINK".equals(variant)) {
            return 1;
        }
        if ("CRUNCHY".equals(variant)) {
            return 4;
        }
        if ("NO_PREFIX".equals(variant)) {
            return 3;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
