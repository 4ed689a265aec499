// Stand-in for a UMP SDK task of showPrivacyOptionsForm: tells the dismissed-listener that the privacy
// options form cannot be shown while consent is still required. The int is the merged task's kind
// selector.
package i7;

public final class k_2 implements Runnable {
    public final z8.b_2.a listener;

    public k_2(final int kind, final z8.b_2.a listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.a(new z8.f("Privacy options form cannot be shown while consent is required."));
    }
}
