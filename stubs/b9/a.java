// Stand-in for Play Billing's (Guava-like) UnmodifiableListIterator over a b9.d_2.
package b9;

import java.util.ListIterator;

public final class a<E> implements ListIterator<E> {
    private final Object[] items;
    private int index;

    a(final Object[] items, final int index) {
        this.items = items;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.items.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return (E) this.items[this.index++];
    }

    @Override
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E previous() {
        if (!hasPrevious()) {
            throw new java.util.NoSuchElementException();
        }
        return (E) this.items[--this.index];
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(final E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(final E e) {
        throw new UnsupportedOperationException();
    }
}
