// Stand-in for the UMP SDK's ConsentInformation listener types: a = OnConsentInfoUpdateFailureListener
// (a(FormError)), b = OnConsentInfoUpdateSuccessListener (a()). The consent-info update here always
// succeeds.
package z8;

public interface c_2 {
    interface a {
        void a(f error);
    }

    interface b {
        void a();
    }
}
