/*
 * Unit tests for AList. They cover growth from a zero capacity, overwriting with put,
 * last-in-first-out pop, and bounds checks on get and put, which stay tied to the logical size
 * even after resize shrinks it.
 */
package heap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class AListTest {
    @Test
    void appendPastCapacityThenGetPutAndSizeReadBack() {
        // A capacity of 0 grows to 1, then doubles.
        AList<Integer> list = new AList<>(0);
        for (int i = 0; i < 20; i++) {
            list.append(i);
        }
        // Overwrites in place, so the size stays 20 and only index 5 changes.
        list.put(5, 50);
        assertEquals(20, list.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(i == 5 ? 50 : i, list.get(i));
        }
    }

    @Test
    void popReturnsLastFirstAndThrowsWhenEmpty() {
        AList<String> list = new AList<>();
        list.append("a");
        list.append("b");
        assertEquals("b", list.pop());
        assertEquals("a", list.pop());
        assertEquals(0, list.size());
        // Once both elements are popped, popping again must throw rather than return null.
        assertThrows(NoSuchElementException.class, list::pop);
    }

    @Test
    void indexOutOfRangeThrows() {
        AList<String> list = new AList<>();
        list.append("a");
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.get(-1));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.put(-1, "x"));
        // Index 1 equals the size here, so put cannot be used to append.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.put(1, "x"));
        list.append("b");
        list.append("c");
        list.resize(1);
        // Index 1 is now size, though its slot still holds "b".
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> list.get(1));
        assertEquals("a", list.get(0));
    }
}
