// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink AesEaxKey proto: params and key bytes. x() is newBuilder(), E() sets the params, F() the key
// value, c() serializes it (version, IV size, key length and key bytes, in that order).
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class p52 {
    public t52 params;
    public t82 keyValue;

    public static t92 x() {
        return new t92(new p52());
    }

    public static void E(p52 key, t52 params) {
        key.params = params;
    }

    public static void F(p52 key, t82 keyValue) {
        key.keyValue = keyValue;
    }

    /**
     * Writes fixed-width ints, not protobuf; an unset params or key becomes 0 or an empty key.
     */
    public t82 c() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            byte[] key = keyValue == null ? new byte[0] : keyValue.o();
            out.writeInt(0);
            out.writeInt(params == null ? 0 : params.ivSize);
            out.writeInt(key.length);
            out.write(key);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new t82(bytes.toByteArray());
    }
}
