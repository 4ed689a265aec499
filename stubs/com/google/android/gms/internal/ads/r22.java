// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink serialization registration: names the proto type URL a serializer or parser is for.
package com.google.android.gms.internal.ads;

public final class r22 {
    public r22(String typeUrl) {
    }
}
