/*
 * Encodes one BatchedLogRequest to a Writer as JSON: a fresh JsonValueWriter is built from the
 * builder's encoder maps and null setting, writes the whole value, then is checked and flushed.
 */
package app.json;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.io.IOException;
import java.io.Writer;

// Writes a json object to a writer handling the different data types.
public final class JsonEncoder {
  public final JsonEncoderBuilder encoder;

  public final void encode(BatchedLogRequest obj, Writer writer) throws IOException {
    JsonValueWriter valWriter = new JsonValueWriter(writer, encoder.objectEncoders, encoder.valueEncoders, encoder.defaultObjectEncoder, encoder.ignoreNullValues);
    valWriter.encodeValue(obj);
    valWriter.checkActive();
    // Flushes buffered JSON into the Writer without closing it.
    valWriter.jsonWriter.flush();
  }

  public JsonEncoder(JsonEncoderBuilder encoder) {
    this.encoder = encoder;
  }
}
