// Stand-in for firebase-encoders' EncoderConfig: registers an object encoder for a class.
package o9;

public interface a {
    a a(Class clazz, n9.d_2 encoder);
}
