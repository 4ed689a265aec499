/*
 * Registry of encoders keyed by exact class, split into object encoders, whose output
 * JsonValueWriter wraps in a JSON object, and value encoders, written bare. Each registration
 * removes the class from the other map, so a class sits in at most one of them. String, Boolean
 * and Date start as value encoders.
 */
package app.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import n9.g_2;

// Holds the object and value encoders registered for JSON encoding.
public final class JsonEncoderBuilder implements o9.a {
  public static final DefaultObjectEncoder OBJECT_ENCODER = new DefaultObjectEncoder();
  public static final StringEncoder STRING_ENCODER = new StringEncoder();
  public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
  public static final DateEncoder DATE_ENCODER = new DateEncoder();

  public final HashMap objectEncoders = new HashMap<>();
  public final HashMap valueEncoders = new HashMap<>();
  /**
   * Used by JsonValueWriter for types found in neither map.
   */
  public final DefaultObjectEncoder defaultObjectEncoder = JsonEncoderBuilder.OBJECT_ENCODER;
  public boolean ignoreNullValues = false;

  public JsonEncoderBuilder() {
      // Value encoders
      valueEncoders.put(String.class, STRING_ENCODER);
      objectEncoders.remove(String.class);
      valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
      objectEncoders.remove(Boolean.class);
      valueEncoders.put(Date.class, DATE_ENCODER);
      objectEncoders.remove(Date.class);
  }

  /**
   * Registers an object encoder for clazz, replacing any earlier one and dropping a value encoder
   * for the same class; returns this for chaining.
   */
  @Override
  public final o9.a a(Class clazz, n9.d_2 encoder) {
    objectEncoders.put(clazz, encoder);
    valueEncoders.remove(clazz);
    return this;
  }

  // Encoder for dates.
  public static final class DateEncoder implements n9.f {
    /**
     * Pattern with a literal Z, correct only because the static block pins the zone to UTC; for
     * example a Date at epoch 0 becomes 1970-01-01T00:00:00.000Z.
     */
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void a(Object value, Object valueEncoderContext) throws IOException {
      Date date = (Date) value;
      ((g_2) valueEncoderContext).b(FORMAT.format(date));
    }
  }
}
