/*
 * One encoding step that reads from and writes to a shared EncoderContext.
 */
package barcode;

public interface EncodingStep {
    void encodeAll(EncoderContext context);
}
