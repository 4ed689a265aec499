// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink KmsEnvelopeAead: encrypts with a fresh data key from the template, wrapped by the remote Aead.
package com.google.android.gms.internal.ads;

public final class l02 {
    public l02(q62 dekTemplate, Object remote) {
    }
}
