/*
 * Checks FloatArrayList against an ArrayList of Float given the same edits. Equality and hashCode
 * must match in both directions. The test also covers growth from a full backing array, bulk add,
 * copying with a given capacity, and the point after which the list refuses all changes.
 */
package proto;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class FloatArrayListTest {
    @Test
    public void editsAndComparesLikeAListOfFloat() {
        FloatArrayList l = new FloatArrayList();
        List<Float> e = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            l.add((float) i);
            e.add((float) i);
        }
        // Inserting at index 3 shifts the later elements right in both lists; later removals then
        // check that the shifting matches.
        l.add(3, .5f);
        e.add(3, .5f);
        // set and remove must return the previous element exactly as List does.
        assertEquals(e.set(0, -2f), l.set(0, -2f));
        assertEquals(e.remove(5), l.remove(5));
        assertEquals(e.remove(11), l.remove(11));
        assertEquals(e, l);
        assertEquals(l, e);
        // Equal contents must give the same hashCode as the standard List.
        assertEquals(e.hashCode(), l.hashCode());

        // The array is full, with size 2 equal to its length, so inserting at 0 forces the backing
        // array to grow.
        FloatArrayList full = new FloatArrayList(new float[] {1, 2}, 2, true);
        full.add(0, 0f);
        // Only the first two values of the source count, since its size is 2. So 3 and 4 are
        // appended and 9 is not.
        full.addAll(new FloatArrayList(new float[] {3, 4, 9}, 2, true));
        assertEquals(new FloatArrayList(new float[] {0, 1, 2, 3, 4}, 5, true), full);
        assertNotEquals(new FloatArrayList(new float[] {0, 1, 2, 3, 5}, 5, true), full);
    }

    @Test
    public void copiesWithRoomAndRefusesChangesOnceImmutable() {
        FloatArrayList l = new FloatArrayList(new float[] {1, 2}, 2, true);
        // zzd returns a copy with capacity 5. Adding to it leaves the original [1, 2] untouched.
        FloatArrayList copy = (FloatArrayList) l.zzd(5);
        assertEquals(5, copy.array.length);
        copy.add(3f);
        assertEquals(Arrays.asList(1f, 2f, 3f), copy);
        assertEquals(Arrays.asList(1f, 2f), l);
        // A capacity of 1 is below the current size of 2, so it is rejected.
        assertThrows(IllegalArgumentException.class, () -> l.zzd(1));
        l.makeImmutable();
        for (ThrowingRunnable r : new ThrowingRunnable[] {() -> l.add(3f), () -> l.add(0, 3f),
                () -> l.set(0, 3f), () -> l.remove(0), () -> l.addAll(copy)}) {
            assertThrows(UnsupportedOperationException.class, r);
        }
        assertEquals(Arrays.asList(1f, 2f), l);
    }
}
