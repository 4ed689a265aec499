// Stand-in for Play Billing's (Guava-like) ImmutableList: a fixed list whose listIterator gives a b9.a.
package b9;

import java.util.AbstractList;

public final class d_2<E> extends AbstractList<E> {
    private final Object[] items;

    public d_2(final Object[] items) {
        this.items = items.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(final int index) {
        return (E) this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }

    @Override
    public a<E> listIterator(final int index) {
        if (index < 0 || index > this.items.length) {
            throw new IndexOutOfBoundsException("index " + index);
        }
        return new a<>(this.items, index);
    }
}
