// Stand-in for Google Mobile Ads' background initialization task: runs the setting manager's
// initialization.
package c6;

import android.content.Context;

public class n2_2 implements Runnable {
    public final q2_2 manager;
    public final Context context;

    public n2_2(final q2_2 manager, final Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        this.manager.d(this.context);
    }
}
