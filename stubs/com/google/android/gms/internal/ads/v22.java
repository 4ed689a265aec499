// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink PrimitiveConstructor: builds the primitive (e.g. an Aead) for a key.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface v22 {
    Object b_4(l7.o6_2 key) throws GeneralSecurityException;
}
