// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink KeyTemplate proto: type URL (D), serialized key format (C) and output prefix type (B).
// z() parses one from bytes written by toByteArray().
package com.google.android.gms.internal.ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class q62 {
    private final String typeUrl;
    private final t82 value;
    private final int outputPrefixType;

    public q62(String typeUrl, t82 value, int outputPrefixType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
    }

    public String D() {
        return typeUrl;
    }

    public t82 C() {
        return value;
    }

    public int B() {
        return outputPrefixType;
    }

    /**
     * Writes a modified-UTF-8 type URL, a length-prefixed format and an int, not the real
     * KeyTemplate's protobuf encoding; z() reads only this layout back.
     */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            byte[] format = value.o();
            out.writeUTF(typeUrl);
            out.writeInt(format.length);
            out.write(format);
            out.writeInt(outputPrefixType);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static q62 z(byte[] bytes, j92 registry) throws ia2 {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            String typeUrl = in.readUTF();
            byte[] format = new byte[in.readInt()];
            in.readFully(format);
            return new q62(typeUrl, new t82(format), in.readInt());
        } catch (IOException | RuntimeException e) {
            throw new ia2("Protocol message could not be parsed as a KeyTemplate.");
        }
    }
}
