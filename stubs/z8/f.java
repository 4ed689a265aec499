// Stand-in for the UMP SDK's FormError: its message (b).
package z8;

public final class f {
    public final String b;

    public f(final String message) {
        this.b = message;
    }
}
