// Stand-in for the UMP SDK task run after a consent form is shown: the shown form is used up, so the
// form provider drops it. The int is the merged task's kind selector.
package c4;

public final class t_2 implements Runnable {
    public final i7.l_2 formProvider;

    public t_2(final int kind, final i7.l_2 formProvider) {
        this.formProvider = formProvider;
    }

    @Override
    public void run() {
        this.formProvider.d.set(null);
    }
}
