// Stand-in for Play Billing's (Guava-like) ImmutableList factory: o(element) = of(element).
package b9;

public final class c_2 {
    private c_2() {
    }

    public static <E> d_2<E> o(final E element) {
        if (element == null) {
            throw new NullPointerException("at index 0");
        }
        return new d_2<>(new Object[] {element});
    }
}
