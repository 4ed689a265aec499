// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink AesGcmSivKeyFormat proto: version (x) and key size (w). B() parses one from a serialized
// value (version and key size as two ints).
package com.google.android.gms.internal.ads;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class b62 {
    private final int version;
    private final int keySize;

    public b62(int version, int keySize) {
        this.version = version;
        this.keySize = keySize;
    }

    public int x() {
        return version;
    }

    public int w() {
        return keySize;
    }

    /**
     * Reads two 4-byte big-endian ints rather than protobuf varints as the real parser does; the
     * registry is unused.
     */
    public static b62 B(t82 value, j92 registry) throws ia2 {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(value.o()))) {
            int version = in.readInt();
            return new b62(version, in.readInt());
        } catch (IOException e) {
            throw new ia2("Protocol message could not be parsed as an AesGcmSivKeyFormat.");
        }
    }
}
