package proto;

import java.util.AbstractList;

/**
 * A list that starts mutable or not and can later be made immutable. Subclasses call
 * {@link #ensureIsMutable()} before each change; it throws UnsupportedOperationException once immutable.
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
}
