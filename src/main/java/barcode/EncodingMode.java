/*
 * EncodingState with fixed size arguments. Its latch value is 10, and codewordFor returns 156 for
 * values up to 8 and 155 above.
 */
package barcode;

public final class EncodingMode extends EncodingState {
    public EncodingMode() {
        super(1558, 620, 22, 22, 36, -1, 62, false);
    }

    @Override
    public final int getLatchValue() {
        return 10;
    }

    @Override
    public final int codewordFor(int value) {
        return value <= 8 ? 156 : 155;
    }
}
