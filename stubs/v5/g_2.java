package v5;

/**
 * Stand-in for Google Mobile Ads' AdSize: a width and a height in dp.
 */
public final class g_2 {
    public final int width;
    public final int height;

    public g_2(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
