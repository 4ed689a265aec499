// Stand-in for firebase-common's DelegatingScheduledFuture (its concurrent helpers), named by the
// app's copies of that code (app/tasks): a future completed through q (set) or r (setException);
// nested b_2 is its Completer.
package l9;

import java.util.concurrent.CompletableFuture;

public class j_2 extends CompletableFuture<Object> {
    public boolean q(Object value) {
        return complete(value);
    }

    public boolean r(Throwable error) {
        return completeExceptionally(error);
    }

    public interface b_2 {
    }
}
