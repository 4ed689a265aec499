package e9;

/**
 * Stand-in for Firebase A/B Testing's AbtException.
 */
public final class a extends Exception {
    public a(final String message) {
        super(message);
    }
}
