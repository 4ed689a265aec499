// Stand-in for Google datatransport's internals (Firebase's event transport), named by the app's
// copies of datatransport code (app/tasks); no events are sent here.
// SQLiteEventStore: f is the protobuf encoding, nested a a function over a database cursor, nested
// b_2 one stored metadata pair; b() resets the client health metrics.
package r5;

import com.google.android.datatransport.Encoding;

public abstract class o_2 {
    public static final Encoding f = Encoding.of("proto");

    public abstract void b();

    public interface a {
        Object apply(Object input);
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            this.a = key;
            this.b = value;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_2)) {
                return false;
            }
            b_2 other = (b_2) o;
            return a.equals(other.a) && b.equals(other.b);
        }

        @Override
        public int hashCode() {
            return a.hashCode() * 31 + b.hashCode();
        }
    }
}
