// Stand-in for an obfuscated name the app's library copies use in three roles:
// - ZXing's Data Matrix C40 encoder, which barcode/TextEncoder and barcode/UpperEncoder extend
//   (C = encoding mode, B = encode one character, l = encode, E = end of data, J = write a triplet);
// - a checkState helper (r and y: IllegalStateException with the message when the condition fails);
// - the base type of the Tink keys GeneralHelper serializes.
package l7;

import barcode.EncoderContext;

public class o6_2 {

    /** Encoding mode: 1 is C40. */
    public int C() {
        return 1;
    }

    /** Appends the C40 values of one character and returns how many were appended. */
    public int B(char c, StringBuilder builder) {
        if (c == ' ') {
            builder.append('\u0003');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            builder.append((char) (c - '0' + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            builder.append((char) (c - 'A' + 14));
            return 1;
        }
        if (c < ' ') {
            builder.append('\u0000');
            builder.append(c);
            return 2;
        }
        if (c <= '/') {
            builder.append('\u0001');
            builder.append((char) (c - 33));
            return 2;
        }
        if (c <= '@') {
            builder.append('\u0001');
            builder.append((char) (c - 58 + 15));
            return 2;
        }
        if (c <= '_') {
            builder.append('\u0001');
            builder.append((char) (c - 91 + 22));
            return 2;
        }
        if (c <= 127) {
            builder.append('\u0002');
            builder.append((char) (c - 96));
            return 2;
        }
        builder.append("\u0001\u001e");
        return 2 + B((char) (c - 128), builder);
    }

    /** Encodes characters while they fill whole triplets, then ends the segment. */
    public void l(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMore()) {
            char c = context.currentChar();
            context.position++;
            B(c, buffer);
            if (buffer.length() % 3 == 0) {
                J(context, buffer);
                if (k7.v9_2.C(context.latin1Text, context.position, C()) != C()) {
                    context.segmentIndex = 0;
                    break;
                }
            }
        }
        E(context, buffer);
    }

    /**
     * End of data: writes the full triplets left in the buffer, pads a pair with a shift value,
     * unlatches to ASCII (254) when room or data remains, and hands back to ASCII encoding.
     */
    public void E(EncoderContext context, StringBuilder buffer) {
        int unwritten = buffer.length() / 3 * 2;
        int rest = buffer.length() % 3;
        int count = context.codewordCount() + unwritten;
        context.ensureState(count);
        int available = context.bestState.dataCapacity - count;
        if (rest == 2) {
            buffer.append('\u0000');
            while (buffer.length() >= 3) {
                J(context, buffer);
            }
            if (context.hasMore()) {
                context.writeChar('\u00fe');
            }
        } else if (rest == 1) {
            // The single value left over is given back and encoded in ASCII.
            buffer.setLength(buffer.length() - 1);
            context.position--;
            while (buffer.length() >= 3) {
                J(context, buffer);
            }
            if (available > 1 || context.hasMore()) {
                context.writeChar('\u00fe');
            }
        } else {
            while (buffer.length() >= 3) {
                J(context, buffer);
            }
            if (available > 0 || context.hasMore()) {
                context.writeChar('\u00fe');
            }
        }
        context.segmentIndex = 0;
    }

    /** Packs the first three values of the buffer into two codewords and removes them. */
    public static void J(EncoderContext context, StringBuilder buffer) {
        int value = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.writeChar((char) (value / 256));
        context.writeChar((char) (value % 256));
        buffer.delete(0, 3);
    }

    /** checkState: throws IllegalStateException with the message when the condition is false. */
    public static void r(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** checkState, as r. */
    public static void y(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
