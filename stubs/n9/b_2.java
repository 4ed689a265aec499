// Stand-in for firebase-encoders' EncodingException: an unchecked failure while encoding.
package n9;

public final class b_2 extends RuntimeException {
    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
