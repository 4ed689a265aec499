// Stand-in for ZXing's PDF417 ModulusPoly (package-private in ZXing core): a polynomial over the
// field GaloisField. The app's copy only makes the field's zero and one and reads nothing from them.
package polynomial;

import app.galois.GaloisField;

public final class GaloisPoly {
    /**
     * Unlike ZXing's ModulusPoly, this keeps neither argument.
     */
    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
    }
}
