// Stand-in for a UMP SDK task of showPrivacyOptionsForm: tells the dismissed-listener that there is no
// consent information. The int is the merged task's kind selector.
package v6;

public final class s_2 implements Runnable {
    public final z8.b_2.a listener;

    public s_2(final int kind, final z8.b_2.a listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.a(new z8.f("No consent information."));
    }
}
