// Stand-in for firebase-encoders' ObjectEncoderContext: adds named fields to the object being written.
package n9;

import java.io.IOException;

public interface e_2 {
    e_2 d(c_2 field, Object value) throws IOException;

    e_2 a(c_2 field, long value) throws IOException;
}
