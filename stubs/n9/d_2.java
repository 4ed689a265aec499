// Stand-in for firebase-encoders' ObjectEncoder: writes an object's fields into an ObjectEncoderContext.
package n9;

public interface d_2<T> extends a<T, e_2> {
}
