/*
 * Growable list of primitive floats that serves the boxed List<Float> API from a float array plus
 * a size count, with unboxed getFloat and addFloat alongside it. Each mutator first calls
 * ensureIsMutable, inherited from AbstractMutableList and governed by the flag passed to the
 * constructor. Adding at an index, bulk adds, range removal and single removal bump the inherited
 * modCount. Elements live in array[0, size), and any slots past size are spare capacity.
 */
package proto;

import com.google.android.gms.internal.play_billing.zzcz;
import com.google.android.gms.internal.play_billing.zzda;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * 以 float 数组为底层存储的列表实现，除列表 API 外还提供 {@code getFloat} 和 {@code addFloat}
 * 方法，以避免自动装箱。
 */
public final class FloatArrayList extends AbstractMutableList<Float>
        implements RandomAccess, ProtoList {

    static {
        new FloatArrayList(new float[0], 0, false);
    }

    /**
     * Backing store; its length is the capacity and may exceed size.
     */
    public float[] array;
    public int size;

    /**
     * 构造一个空的 FloatArrayList。
     */
    public FloatArrayList() {
        this(new float[10], 0, true);
    }

    @Override
    public zzcz zzd(int i) {
        // Returns a copy built with the flag true and capacity i, holding the same elements; a
        // capacity below the current size is rejected.
        if (i < size) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(array, i), size, true);
    }


    /**
     * 用给定的数组、元素个数和传给父类的标记构造列表。
     */
    public FloatArrayList(float[] array, int size, boolean isAdd) {
        super(isAdd);
        this.array = array;
        this.size = size;
    }

    @Override
    public boolean add(Float value) {
        addFloat((float) value);
        return true;
    }

    public void addFloat(float value) {
        ensureIsMutable();
        // Growth happens only when the array is full: size 10 grows to 10*3/2+1 = 16, and a
        // zero-length array grows to 1, so growth never stalls at 0.
        if (size == array.length) {
            // 数组按约 1.5 倍扩容，摊销 O(1)。
            int length = size * 3 / 2 + 1;
            float[] newArray = new float[length];
            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }
        array[size++] = value;
    }

    @Override
    public void add(int index, Float value) {
        add(index, (float) value);
    }

    private void add(int index, float value) {
        ensureIsMutable();
        if (index < 0 || index > size) throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        if (size < array.length) {
            // 无需增加
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // 数组按约 1.5 倍扩容，摊销 O(1)。
            int length = size * 3 / 2 + 1;
            float[] newArray = new float[length];

            // 索引之前复制所有元素。
            System.arraycopy(array, 0, newArray, 0, index);

            // 从索引开始复制元素。
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = newArray;
        }

        // Both branches leave slot index free, so the new value goes there.
        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public boolean addAll(Collection<? extends Float> collection) {
        ensureIsMutable();

        // 读取 zzda.zzd，结果未使用
        byte[] emptyBytes = zzda.zzd;
        Objects.requireNonNull(collection);
        // 如果添加的集合不是 FloatArrayList，则交给父类处理。
        if (!(collection instanceof FloatArrayList)) return super.addAll(collection);
        FloatArrayList list = (FloatArrayList) collection;
        // Adding an empty FloatArrayList returns false and leaves modCount untouched.
        if (list.size == 0) return false;

        // Compares the remaining headroom with list.size instead of adding the two sizes, since
        // that sum could overflow to a negative number.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // 如果这个数组中元素的总大小
            // 和提供的 {@code collection} 太大，无法分配
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        if (newSize > array.length) {
            // Grows to exactly the new size, not by 1.5 times: size 8 in an array of 10, plus 5
            // more, gives an array of 13.
            array = Arrays.copyOf(array, newSize);
        }

        // When a list is added to itself, list.array already points at the new copy, whose range
        // [0, size) still holds the original elements.
        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        // Shifts the tail left over the removed range: with size 6, removing [1, 3) moves elements
        // 3 to 5 into slots 1 to 3, and size becomes 4. A negative fromIndex, or a toIndex past
        // size, makes System.arraycopy throw.
        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatArrayList)) {
            return super.equals(o);
        }
        FloatArrayList lhs = (FloatArrayList) o;
        if (size != lhs.size) {
            return false;
        }
        float[] lhsArray = lhs.array;
        for (int i = 0; i < size; i++) {
            // Comparing raw bits makes NaN equal to NaN and tells 0.0f apart from -0.0f, unlike
            // ==.
            if (Float.floatToIntBits(array[i]) != Float.floatToIntBits(lhsArray[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            // Uses the same 31-based fold as List.hashCode over floatToIntBits, which matches
            // Float.hashCode, so the result agrees with equals for NaN and signed zeros.
            hashCode = (31 * hashCode) + Float.floatToIntBits(array[i]);
        }
        return hashCode;
    }

    @Override
    public Float get(int index) {
        return getFloat(index);
    }

    public float getFloat(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Float)) {
            return -1;
        }
        float unboxedElement = (Float) element;
        int numElems = size();
        for (int i = 0; i < numElems; i++) {
            // Unlike equals, this uses ==, so a NaN is never found and 0.0f matches -0.0f.
            if (array[i] == unboxedElement) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Float set(int index, Float element) {
        return setFloat(index, (float) element);
    }

    private float setFloat(int index, float element) {
        ensureIsMutable();
        checkIndex(index);
        float previousValue = array[index];
        array[index] = element;
        return previousValue;
    }

    @Override
    public Float remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        float value = array[index];
        // Removing the last element needs no shift; its stale value stays in the array past size.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }
}
