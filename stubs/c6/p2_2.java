// Stand-in for Google Mobile Ads' initialization listener of the setting manager: when initialization
// completes, a() marks the manager initialized and no longer initializing.
package c6;

public final class p2_2 {
    public final q2_2 manager;

    public p2_2(final q2_2 manager) {
        this.manager = manager;
    }

    public void a() {
        synchronized (this.manager.a_4) {
            this.manager.c = false;
            this.manager.d = true;
        }
    }
}
