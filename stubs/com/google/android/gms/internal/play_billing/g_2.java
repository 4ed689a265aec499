// Stand-in for Play Billing's (Guava-like) ImmutableList.copyOf: r(list) gives an immutable copy.
package com.google.android.gms.internal.play_billing;

public final class g_2 {
    private g_2() {
    }

    public static <E> b9.d_2<E> r(final java.util.Collection<? extends E> list) {
        return new b9.d_2<>(list.toArray());
    }
}
