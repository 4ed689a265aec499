/*
 * Value encoder that casts the value to Boolean and writes it through the context's boolean
 * output.
 */
package app.json;

import java.io.IOException;

import n9.g_2;

// Implementation of {@link n9.f} for Booleans.
public final class BooleanEncoder implements n9.f {
  @Override
  public final void a(Object value, Object valueEncoderContext) throws IOException {
    Boolean b = (Boolean) value;
    ((g_2) valueEncoderContext).c(b);
  }
}
