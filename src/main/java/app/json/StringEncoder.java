package app.json;

import java.io.IOException;

import n9.g_2;

// Implementation of {@link n9.f} for Strings.
public final class StringEncoder implements n9.f {
  @Override
  public final void a(Object value, Object valueEncoderContext) throws IOException {
    // Cast fails unless value is a String; it is written as a JSON string.
    String s = (String) value;
    ((g_2) valueEncoderContext).b(s);
  }
}
