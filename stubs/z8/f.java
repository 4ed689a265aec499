package z8;

/**
 * Stand-in for the UMP SDK's FormError: a code (1 internal error, 2 internet error, 3 invalid
 * operation, 4 time out) and a message.
 */
public final class f {
    public final int a;
    public final String b;

    public f(final int code, final String message) {
        this.a = code;
        this.b = message;
    }
}
