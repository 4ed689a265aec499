// Stand-in for ZXing's PDF417 ModulusPoly (package-private in ZXing core): a polynomial over the
// field GaloisField, its coefficients stored from the highest power down without leading zeros.
package polynomial;

import app.galois.GaloisField;

public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        int firstNonZero = 0;
        while (firstNonZero < length - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        int[] kept = new int[length - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, kept, 0, kept.length);
        this.coefficients = kept;
    }
}
