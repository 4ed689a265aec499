// Stand-in for Lottie's ValueParser, which Lottie keeps package-private: n() reads one value from
// the animation JSON, scaled by the screen density.
package y3;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface e0_2 {
    Object n(JsonReader reader, float scale) throws IOException;
}
