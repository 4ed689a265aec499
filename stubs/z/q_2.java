// Stand-in for a library object GeneralHelper.createEncryptedKeyset builds around a u.f value; it
// keeps that value.
package z;

public class q_2 {
    public q_2(u.f value) {
    }
}
