// Stand-in for ML Kit's BarcodeScannerOptions (obfuscated here as ja.c_2): ML Kit is not served. It keeps the
// formats the scanner looks for, as a bitmask of ja.a.FORMAT_* values; 0 means every format.
package ja;

public class c_2 {
    public final int formats;

    public c_2(int formats) {
        this.formats = formats;
    }

    /** Whether this option set looks for the given ja.a.FORMAT_* value. */
    public boolean accepts(int format) {
        return formats == a.FORMAT_ALL_FORMATS || (formats & format) != 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).formats == formats;
    }

    @Override
    public int hashCode() {
        return formats;
    }
}
