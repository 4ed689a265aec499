// Stand-in for firebase-encoders' ValueEncoderContext: writes one primitive value.
package n9;

import java.io.IOException;

public interface g_2 {
    g_2 b(String value) throws IOException;

    g_2 c(boolean value) throws IOException;
}
