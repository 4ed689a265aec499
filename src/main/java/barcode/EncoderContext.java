/*
 * Holds the state of one Data Matrix encoding run: the message as Latin-1 characters, the
 * codewords written so far and the read position. It also tracks a count of trailing characters
 * that hasMore leaves out. Encoders such as UpperEncoder read with currentChar, advance position,
 * append codewords and call ensureState. ensureState fetches a symbol size from
 * EncodingState.lookup only when the current one is too small. segmentIndex starts at -1 until an
 * encoder sets it.
 */
package barcode;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public final StringBuilder codewords;
    public final String latin1Text;
    public Dimension prevSymbol;
    public Dimension nextSymbol;
    public int position;
    public int segmentIndex;
    public EncodingState bestState;
    public SymbolShapeHint forceMode;
    public int trailing;

    public EncoderContext(String message) {
        // ISO-8859-1 encoding turns any character it cannot hold into '?'. A '?' byte where the
        // message has another character therefore means the input is rejected. For example, 'é'
        // passes as 0xE9.
        byte[] bytes = message.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder builder = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; ++i) {
            char c = (char) (bytes[i] & 0xFF);
            if (c == '?' && message.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            builder.append(c);
        }
        this.latin1Text = builder.toString();
        this.forceMode = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(message.length());
        this.segmentIndex = -1;
    }

    public final int codewordCount() {
        return this.codewords.length();
    }

    public final char currentChar() {
        return this.latin1Text.charAt(this.position);
    }

    public final void writeChar(char c) {
        this.codewords.append(c);
    }

    public final boolean hasMore() {
        // Example: for text of length 10 with trailing 2, positions 0 to 7 count as remaining.
        return this.position < this.latin1Text.length() - this.trailing;
    }

    /**
     * The chosen symbol only ever grows. Example: with capacity 8, a request for 10 triggers a new
     * lookup, while a request for 5 keeps the current state.
     */
    public final void ensureState(int requiredCodewords) {
        if (this.bestState == null || requiredCodewords > this.bestState.dataCapacity) {
            this.bestState = EncodingState.lookup(requiredCodewords, this.forceMode, this.prevSymbol, this.nextSymbol);
        }
    }
}
