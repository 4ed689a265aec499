// Stand-in for Google datatransport's internals (Firebase's event transport), named by the app's
// copies of datatransport code (app/tasks); no events are sent here.
// SynchronizationGuard; nested a is a critical section, run by e().
package s5;

public interface b_2 {
    interface a {
        Object e();
    }
}
