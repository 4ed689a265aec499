// Stand-in for a UMP SDK task of showPrivacyOptionsForm: tells the dismissed-listener that no valid
// consent response has been received yet (so no form is loaded). The int is the merged task's kind
// selector.
package c6;

public final class d3_2 implements Runnable {
    public final z8.b_2.a listener;

    public d3_2(final int kind, final z8.b_2.a listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.a(new z8.f("No valid consent response received yet."));
    }
}
