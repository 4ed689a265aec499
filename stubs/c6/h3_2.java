// Stand-in for a UMP SDK task of showPrivacyOptionsForm: tells the dismissed-listener that no privacy
// options form is available. The int is the merged task's kind selector.
package c6;

public final class h3_2 implements Runnable {
    public final z8.b_2.a listener;

    public h3_2(final int kind, final z8.b_2.a listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.a(new z8.f("Privacy options form is not available."));
    }
}
