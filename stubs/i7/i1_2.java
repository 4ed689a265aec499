// Stand-in for the UMP SDK's consent-info requester: c is the executor its request tasks (m6.b_2) run
// on, store the consent storage they write. There is no consent server here; tasks run on the main
// looper, after the caller's current work.
package i7;

import java.util.concurrent.Executor;

public final class i1_2 {
    public final Executor c = e0_2.a::post;
    public final ConsentStore store;

    public i1_2(final ConsentStore store) {
        this.store = store;
    }
}
