// Stand-in for ML Kit's BarcodeScannerOptions: ML Kit is not served. It keeps the formats the scanner looks for,
// as a bitmask of Barcode.FORMAT_* values; 0 means every format.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;

public class BarcodeScannerOptions {
    public final int formats;

    public BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    /** Whether this option set looks for the given Barcode.FORMAT_* value. */
    public boolean accepts(int format) {
        return formats == Barcode.FORMAT_ALL_FORMATS || (formats & format) != 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BarcodeScannerOptions && ((BarcodeScannerOptions) other).formats == formats;
    }

    @Override
    public int hashCode() {
        return formats;
    }
}
