// Stand-in for firebase-encoders-json's default fallback encoder (JsonDataEncoderBuilder): used for
// objects no encoder is registered for, it fails with an EncodingException naming the type.
package app.json;

import com.google.firebase.encoders.EncodingException;

public final class DefaultObjectEncoder implements n9.d_2<Object> {
    @Override
    public void a(Object value, n9.e_2 context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
