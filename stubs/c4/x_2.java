// Stand-in for Tink's AesGcmSivParameters.Builder (bundled in Google's SDKs under an obfuscated
// name); used only by the library code copied into GeneralHelper. e() sets the key size (16 or 32
// bytes), c is the variant, g() builds the parameters.
package c4;

import com.google.android.gms.internal.ads.gy1;

import java.security.GeneralSecurityException;

public final class x_2 {
    public Integer keySizeBytes;
    public String c;

    public x_2 e(int keySizeBytes) throws GeneralSecurityException {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw new GeneralSecurityException(String.format(
                    "Invalid key size %d; acceptable values have 16 or 32 bytes.", keySizeBytes));
        }
        this.keySizeBytes = keySizeBytes;
        return this;
    }

    public gy1 g() throws GeneralSecurityException {
        if (keySizeBytes == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (c == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new gy1(keySizeBytes, c);
    }
}
