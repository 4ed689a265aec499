// Stand-in for a library value object GeneralHelper.createEncryptedKeyset reads: a is its number.
package u;

public class f {
    public int a;
}
