// Stand-in for Play Billing's QueryProductDetailsParams (c4.l_2), its Builder (c4.l_2.a: a = the
// product list), Product (c4.l_2.b_2: b = productType) and Product.Builder (c4.l_2.b_2.a: a =
// productId, b = productType). Billing is unavailable here, so the query reads no product.
package c4;

public final class l_2 {
    /**
     * Drops the builder's product list, which Play Billing's params keep.
     */
    public l_2(final a builder) {
    }

    public static final class a {
        public b9.d_2 a;
    }

    public static final class b_2 {
        public final String b;

        public b_2(final a builder) {
            this.b = builder.b;
        }

        public static final class a {
            public String a;
            public String b;
        }
    }
}
