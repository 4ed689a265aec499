// Stand-in for Firebase A/B Testing's AbtException.
package e9;

public final class a extends Exception {
    public a(final String message) {
        super(message);
    }
}
