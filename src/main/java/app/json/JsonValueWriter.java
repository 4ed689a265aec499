/*
 * Streams values as JSON through an Android JsonWriter, picking the form by type in a fixed order:
 * null, numbers, arrays, collections, maps, registered object encoders, value encoders, enums and
 * finally the fallback encoder. Object encoders and the fallback get this writer as their context
 * and call back into the field methods, which recurse into encodeValue, so nested objects are
 * written depth-first into one stream. Many writes pass through checkActive first.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import n9.g_2;

// Main class implementing the {@link n9.e_2} interface.
public final class JsonValueWriter implements n9.e_2, g_2 {
  public final JsonWriter jsonWriter;
  public final Map<Class<?>, n9.d_2<?>> objectEncoders;
  public final Map<Class<?>, n9.f<?>> valueEncoders;
  public final n9.d_2<Object> fallbackEncoder;
  public final boolean ignoreNullValues;
  /**
   * Read by checkActive; while false, guarded writes throw IllegalStateException.
   */
  public boolean active = true;

  /**
   * Writes a named field for any object by delegating to encodeField, so null handling follows
   * ignoreNullValues.
   */
  @Override
  public final n9.e_2 d(n9.c_2 fieldName, Object obj) throws IOException {
    return encodeField(obj, fieldName.a);
  }

  /**
   * Writes a long field directly; unlike encodeField, it is never skipped whatever
   * ignoreNullValues says.
   */
  @Override
  public final n9.e_2 a(n9.c_2 fieldName, long value) throws IOException {
    String name = fieldName.a;
    checkActive();
    jsonWriter.name(name);
    checkActive();
    jsonWriter.value(value);
    return this;
  }

  // Encodes a JSON field.
  public final JsonValueWriter encodeField(Object obj, String fieldName) throws IOException {
    // When nulls are kept, the name is written first and a null obj becomes an explicit JSON null,
    // as in {"x": null}.
    if (!ignoreNullValues) {
      checkActive();
      jsonWriter.name(fieldName);
      if (obj == null) {
        jsonWriter.nullValue();
        return this;
      }
      return encodeValue(obj);
    }
    // When nulls are ignored, a null field is omitted entirely, name included.
    if (obj == null) {
      return this;
    }
    checkActive();
    jsonWriter.name(fieldName);
    return encodeValue(obj);
  }

  // Encodes a JSON value.
  //
  // <p>if the {@code obj} is null it writes a "null" value.
  public final JsonValueWriter encodeValue(Object obj) throws IOException {
      if (obj == null) {
          jsonWriter.nullValue();
          return this;
      }
      // Numbers are handled before the encoder maps, so an encoder registered for a Number
      // subclass is never consulted.
      if (obj instanceof Number) {
          jsonWriter.value((Number) obj);
          return this;
      }

      // Arrays and iterables
      if (obj.getClass().isArray()) {
          // A byte array becomes one Base64 string with no line breaks instead of a JSON array;
          // for example {1, 2, 3} gives "AQID".
          if (obj instanceof byte[]) {
              byte[] bytes = (byte[]) obj;
              checkActive();
              jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
              return this;
          }
          jsonWriter.beginArray();
          if (obj instanceof int[]) {
              for (int i : (int[]) obj) {
                  jsonWriter.value(i);
              }
          } else if (obj instanceof long[]) {
              for (long i : (long[]) obj) {
                  checkActive();
                  jsonWriter.value(i);
              }
          } else if (obj instanceof double[]) {
              for (double i : (double[]) obj) {
                  jsonWriter.value(i);
              }
          } else if (obj instanceof boolean[]) {
              for (boolean i : (boolean[]) obj) {
                  jsonWriter.value(i);
              }
          } else if (obj instanceof Number[]) {
              for (Number i : (Number[]) obj) {
                  encodeValue(i);
              }
          } else {
              for (Object i : (Object[]) obj) {
                  encodeValue(i);
              }
          }
          jsonWriter.endArray();
          return this;
      }
      if (obj instanceof Collection) {
          Collection collection = (Collection) obj;
          jsonWriter.beginArray();
          for (Object element : collection) {
              encodeValue(element);
          }
          jsonWriter.endArray();
          return this;
      }

      // Maps
      if (obj instanceof Map) {
          Map map = (Map) obj;
          jsonWriter.beginObject();
          // Only String keys are accepted; any other key type is rethrown as an EncodingException naming the key
          // and its class.
          for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
              Object key = entry.getKey();
              try {
                  String name = (String) key;
                  encodeField(entry.getValue(), name);
              } catch (ClassCastException ex) {
                  throw new EncodingException(
                      String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), ex);
              }
          }
          jsonWriter.endObject();
          return this;
      }

        // Lookups use the exact runtime class, so a subclass of a registered class does not match.
        n9.a objectEncoder = objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.a(obj, this);
            jsonWriter.endObject();
            return this;
        }
        // Value encoders write a bare value with no surrounding object, for example a Date as a
        // formatted string.
        n9.a valueEncoder = valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.a(obj, this);
            return this;
        }
        // Enums without a registered encoder are written as their constant name.
        if (obj instanceof Enum) {
            String name = ((Enum) obj).name();
            checkActive();
            jsonWriter.value(name);
            return this;
        }

        // Unknown value/object type.
        jsonWriter.beginObject();
        fallbackEncoder.a(obj, this);
        jsonWriter.endObject();

    return this;
  }

  @Override
  public final g_2 c(boolean value) throws IOException {
    checkActive();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public final g_2 b(String value) throws IOException {
    checkActive();
    jsonWriter.value(value);
    return this;
  }

  /**
   * Also called by JsonEncoder after a whole value is written, as a final check.
   */
  public final void checkActive() {
    if (!active) {
      throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
  }

  /**
   * The encoder maps are stored as given, not copied, so later registrations on the builder's maps
   * reach this writer.
   */
  public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, DefaultObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
    jsonWriter = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }
}
