// Stand-in for the UMP SDK's consent form provider: b is its executor, c the form being loaded, d the
// loaded form (a ConsentForm). Consent is not required here, so no form is ever loaded and both stay empty.
package i7;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class l_2 {
    public final Executor b = e0_2.a::post;
    public final AtomicReference<Object> c = new AtomicReference<>();
    public final AtomicReference<Object> d = new AtomicReference<>();
}
