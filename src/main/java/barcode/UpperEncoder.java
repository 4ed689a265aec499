package barcode;

import k7.v9_2;

import l7.o6_2;

public final class UpperEncoder extends o6_2 {
    @Override
    public final void l(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMore()) {
            char currentChar = context.currentChar();
            context.position++;
            B(currentChar, buffer);
            if (buffer.length() % 3 == 0) {
                o6_2.J(context, buffer);
                if (v9_2.C(context.latin1Text, context.position, 3) != 3) {
                    context.segmentIndex = 0;
                    break;
                }
            }
        }
        E(context, buffer);
    }

    @Override
    public final int B(char c, StringBuilder builder) {
        char value;
        if (c == ' ') {
            value = '\u0003';
        } else if (c >= '0' && c <= '9') {
            value = (char)((c - '0') + 4);
        } else if (c >= 'A' && c <= 'Z') {
            value = (char)((c - 'A') + 14);
        } else if (c == '\r') {
            value = '\u0000';
        } else if (c == '*') {
            value = '\u0001';
        } else if (c == '>') {
            value = '\u0002';
        } else {
            v9_2.u((char)c);
            throw null;
        }
        builder.append(value);
        return 1;
    }

    @Override
    public final void E(EncoderContext context, StringBuilder buffer) {
        context.ensureState(context.codewordCount());
        int restBytes = context.bestState.dataCapacity - context.codewordCount();
        int letters = buffer.length();
        context.position -= letters;
        boolean endOfStream = context.latin1Text.length() - context.trailing - context.position > 1
                || restBytes > 1
                || context.latin1Text.length() - context.trailing - context.position != restBytes;
        if (endOfStream) {
            context.writeChar('\u00fe');
        }
        if (context.segmentIndex < 0) {
            context.segmentIndex = 0;
        }
    }

    @Override
    public final int C() {
        return 3;
    }
}
