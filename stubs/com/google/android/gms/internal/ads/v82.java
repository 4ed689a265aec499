// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// protobuf ByteString: C(offset, length, bytes) copies a slice into a new immutable string.
package com.google.android.gms.internal.ads;

public abstract class v82 {
    public static t82 C(int offset, int length, byte[] bytes) {
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new t82(copy);
    }
}
