// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink KeySerializer: turns a key into its proto serialization.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface x12 {
    a32 b(l7.o6_2 key) throws GeneralSecurityException;
}
