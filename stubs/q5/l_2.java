// Stand-in for Google datatransport's internals (Firebase's event transport), named by the app's
// copies of datatransport code (app/tasks); no events are sent here.
// Uploader: i is its client health metrics store.
package q5;

public class l_2 {
    public r5.o_2 i;
}
