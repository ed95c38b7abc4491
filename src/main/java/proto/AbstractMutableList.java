package proto;

import java.util.AbstractList;
import java.util.Collection;

/**
 * A list that starts mutable or not and can later be made immutable. Every change goes through
 * {@link #ensureIsMutable()}, which throws UnsupportedOperationException once it is immutable.
 */
public abstract class AbstractMutableList<E> extends AbstractList<E> {
    private boolean isMutable;

    protected AbstractMutableList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public void makeImmutable() {
        isMutable = false;
    }

    protected void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E element) {
        ensureIsMutable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        ensureIsMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        ensureIsMutable();
        return super.addAll(index, collection);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object element) {
        ensureIsMutable();
        return super.remove(element);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        ensureIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        ensureIsMutable();
        return super.retainAll(collection);
    }
}
