// Stand-in for Google Mobile Ads' second background initialization task: runs the setting manager's
// initialization, as c6.n2_2 does.
package c6;

import android.content.Context;

public final class o2_2 extends n2_2 {
    public o2_2(final q2_2 manager, final Context context) {
        super(manager, context);
    }
}
