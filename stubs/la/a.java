// Stand-in for ML Kit barcode scanning's build flag holder (obfuscated here as la.a): ML Kit is not served.
// c() tells whether the bundled scanner ("barcode-scanning") is in use rather than the Play services one; the
// ZXing-backed scanner here is bundled in the app, so it is.
package la;

public class a {
    public static boolean c() {
        return true;
    }
}
