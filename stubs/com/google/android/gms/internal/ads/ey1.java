// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink KmsClients: a() finds the KMS client registered for a key URI, i() gives its Aead. No KMS
// client is registered here, so a() always fails as Tink does when none supports the URI.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public abstract class ey1 {
    public abstract Object i() throws GeneralSecurityException;

    public static ey1 a(String keyUri) throws GeneralSecurityException {
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
