// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// protobuf ExtensionRegistryLite: c is the empty registry.
package com.google.android.gms.internal.ads;

public final class j92 {
    public static final j92 c = new j92();

    private j92() {
    }
}
