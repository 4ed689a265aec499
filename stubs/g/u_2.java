// Stand-in for the UMP SDK's success listener of a privacy-options retry request: the retry is over.
package g;

import com.google.android.ump.ConsentInformation;

public final class u_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final i7.d1_2 consentInformation;

    public u_2(final i7.d1_2 consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        this.consentInformation.b(false);
    }
}
