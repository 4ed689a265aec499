// Stand-in for androidx.browser's CustomTabsIntent (obfuscated here as q.j_2), with its Builder b_2: Custom Tabs
// are not served. build() (the builder's a()) gives the intent: an ACTION_VIEW that carries the Custom Tabs extras
// the builder collected (session, colours, close icon, exit animation). launchUrl starts it for the Uri, with the
// builder's start animation.
package q;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class j_2 {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    j_2(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent, startAnimationBundle);
    }

    /** CustomTabsIntent.Builder */
    public static final class b_2 {
        /** The intent being built (ACTION_VIEW); extras may be put into it directly. */
        public final Intent a_4 = new Intent(Intent.ACTION_VIEW);
        /** The start animation (ActivityOptions bundle), or null. */
        public Bundle c;
        /** The default colour scheme extras (toolbar colours), or null. */
        public Bundle d;

        /** build */
        public j_2 a() {
            if (!a_4.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle session = new Bundle();
                session.putBinder("android.support.customtabs.extra.SESSION", null);
                a_4.putExtras(session);
            }
            if (d != null) {
                a_4.putExtras(d);
            }
            return new j_2(a_4, c);
        }
    }
}
