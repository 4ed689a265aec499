// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// protobuf ByteString holding its bytes; o() returns a copy of them.
package com.google.android.gms.internal.ads;

public final class t82 extends v82 {
    private final byte[] bytes;

    public t82(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] o() {
        return bytes.clone();
    }
}
