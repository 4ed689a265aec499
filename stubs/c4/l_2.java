package c4;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams (c4.l_2, with its product list a), its
 * Builder (c4.l_2.a: a = the product list), Product (c4.l_2.b_2: a = productId, b = productType)
 * and Product.Builder (c4.l_2.b_2.a).
 */
public final class l_2 {
    public final b9.d_2 a;

    public l_2(final a builder) {
        this.a = builder.a;
    }

    public static final class a {
        public b9.d_2 a;
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(final a builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a {
            public String a;
            public String b;
        }
    }
}
