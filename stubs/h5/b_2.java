// Stand-in for Google datatransport's internals (Firebase's event transport), named by the app's
// copies of datatransport code (app/tasks); no events are sent here.
// Encoding: the name of a payload encoding (e.g. "proto").
package h5;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + a + "\"}";
    }
}
