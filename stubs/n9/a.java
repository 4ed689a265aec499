// Stand-in for firebase-encoders' Encoder: writes one value into an encoding context.
package n9;

import java.io.IOException;

public interface a<TValue, TContext> {
    void a(TValue value, TContext context) throws IOException;
}
