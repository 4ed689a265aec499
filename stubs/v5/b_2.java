package v5;

/**
 * Stand-in for Google Mobile Ads' AdError: a code (a), a message (b) and a domain (c).
 */
public class b_2 {
    public final int a;
    public final String b;
    public final String c;

    public b_2(final int code, final String message, final String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    @Override
    public String toString() {
        return "{ Code: " + this.a + ", Message: " + this.b + ", Domain: " + this.c + " }";
    }
}
