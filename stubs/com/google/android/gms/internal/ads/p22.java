// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink ParametersParser: reads key parameters from their proto serialization.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface p22 {
    gy1 g(b32 serialization) throws GeneralSecurityException;
}
