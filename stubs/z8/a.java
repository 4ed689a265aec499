// Stand-in for the UMP SDK's ConsentDebugSettings (z8.a) and its Builder (z8.a.a_2; a() = build). No
// debug geography or test device is set by the app, so it carries nothing.
package z8;

import android.content.Context;

public final class a {
    public a(final a_2 builder) {
    }

    public static final class a_2 {
        public a_2(final Context context) {
        }

        public a a() {
            return new a(this);
        }
    }
}
