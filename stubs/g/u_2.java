// Stand-in for the UMP SDK's success listener of a privacy-options retry request: the retry is over.
package g;

public final class u_2 implements z8.c_2.b {
    public final i7.d1_2 consentInformation;

    public u_2(final i7.d1_2 consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void a() {
        this.consentInformation.b(false);
    }
}
