// Stand-in for play-services-base's Api: only the nested types the app's copies of its client code name.
// No Google Play services here; nothing builds or connects a client.
package u6;

import android.content.Context;
import android.os.Looper;

public final class a {
    /** Api.ApiOptions: marker for the options an API client is built with. */
    public interface c_2 {
    }

    /** Api.Client: a connectable API client. */
    public interface e_2 {
    }

    /** Api.AbstractClientBuilder: builds a client for an API from its options and callbacks. */
    public abstract static class a_2 {
        public abstract e_2 a(Context context, Looper looper, w6.c_2 clientSettings, c_2 options,
                u6.d_2.a callbacks, u6.d_2.b_2 listener);
    }
}
