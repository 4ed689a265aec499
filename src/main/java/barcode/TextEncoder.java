package barcode;

import k7.v9_2;

import l7.o6_2;

public final class TextEncoder extends o6_2 {
    @Override
    public final int C() {
        return 2;
    }

    @Override
    public final int B(char c, StringBuilder builder) {
        if (c == ' ') {
            builder.append('\u0003');
            return 1;
        } else {
            char value;
            if (c >= '0' && c <= '9') {
                value = (char)((c - '0') + 4);
            } else if (c >= 'a' && c <= 'z') {
                value = (char)((c - 'a') + 14);
            } else {
                if (c < 0 || c > 31) {
                    if (c >= 33 && c <= 47) {
                        builder.append('\u0001');
                        value = (char)(c - 33);
                        builder.append(value);
                        return 2;
                    }
                    if (c >= 58 && c <= 64) {
                        builder.append('\u0001');
                        value = (char)((c - 58) + 15);
                        builder.append(value);
                        return 2;
                    }
                    if (c >= 91 && c <= 95) {
                        builder.append('\u0001');
                        value = (char)((c - 91) + 22);
                        builder.append(value);
                        return 2;
                    }
                    if (c == '`') {
                        builder.append('\u0002');
                        value = (char)(c - 96);
                        builder.append(value);
                        return 2;
                    }
                    if (c >= 65 && c <= 90) {
                        builder.append('\u0002');
                        value = (char)((c - 65) + 1);
                        builder.append(value);
                        return 2;
                    }
                    if (c >= 123 && c <= 127) {
                        builder.append('\u0002');
                        value = (char)((c - 123) + 27);
                        builder.append(value);
                        return 2;
                    }
                    // Characters above 127 are written as a shift prefix followed by the lower half
                    if (c >= 128) {
                        builder.append("\u0001\u001e");
                        return 2 + this.B((char)(c - 128), builder);
                    }
                    v9_2.u((char)c);
                    throw null;
                }
                builder.append('\u0000');
                value = c;
                builder.append(value);
                return 2;
            }
            builder.append(value);
            return 1;
        }
    }
}
