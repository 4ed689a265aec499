// Stand-in for Google datatransport's internals (Firebase's event transport), named by the app's
// copies of datatransport code (app/tasks); no events are sent here.
// Encoding: the name of a payload encoding (e.g. "proto").
package h5;

public final class b_2 {
    public b_2(String name) {
    }
}
