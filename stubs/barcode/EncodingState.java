// Stand-in for ZXing's Data Matrix SymbolInfo, the symbol-size table the app's copy of the Data
// Matrix encoder (barcode/) works against. The table lookup is ZXing's own: it picks the smallest
// symbol that holds the data, and an EncodingState with the same sizes is built from it.
package barcode;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public class EncodingState {
    public final int dataCapacity;
    public final int rsBlockData;

    /**
     * Only dataCapacity and rsBlockData are kept; errorCodewords, the matrix sizes, dataRegions,
     * rsBlockError and rectangular are ignored, whereas ZXing's SymbolInfo constructor stores all
     * of them.
     */
    public EncodingState(int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight,
            int dataRegions, int rsBlockData, int rsBlockError, boolean rectangular) {
        this.dataCapacity = dataCapacity;
        this.rsBlockData = rsBlockData;
    }

    /** Number of interleaved Reed-Solomon blocks. */
    public int getLatchValue() {
        return dataCapacity / rsBlockData;
    }

    /** Data codewords in interleaved block {@code value}. */
    public int codewordFor(int value) {
        return rsBlockData;
    }

    /**
     * The smallest symbol with room for {@code dataCodewords}, within the shape and size limits;
     * IllegalArgumentException when none fits.
     */
    public static EncodingState lookup(int dataCodewords, SymbolShapeHint shape, Dimension minSize, Dimension maxSize) {
        SymbolInfo symbol = SymbolInfo.lookup(dataCodewords, shape, minSize, maxSize, true);
        if (symbol.getDataCapacity() == 1558) {
            return new EncodingMode();
        }
        int regions = (symbol.getSymbolDataWidth() / symbol.matrixWidth)
                * (symbol.getSymbolDataHeight() / symbol.matrixHeight);
        return new EncodingState(symbol.getDataCapacity(), symbol.getErrorCodewords(),
                symbol.matrixWidth, symbol.matrixHeight, regions,
                symbol.getDataLengthForInterleavedBlock(1), symbol.getErrorLengthForInterleavedBlock(1),
                symbol.getSymbolWidth() != symbol.getSymbolHeight());
    }
}
