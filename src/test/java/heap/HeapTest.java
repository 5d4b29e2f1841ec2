/*
 * Unit tests for Heap. They check that poll returns values from the lowest priority up, that
 * changePriority moves a value in either direction, and which errors arise for an empty heap, an
 * unknown value and a duplicate value.
 */
package heap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class HeapTest {
    @Test
    void pollReturnsValuesInPriorityOrder() {
        Heap<String, Integer> heap = new Heap<>();
        // The priorities 0 to 11 are shuffled, so any ordering fault shows up when polling 0, 1, 2
        // and so on.
        int[] priorities = {5, 3, 8, 1, 9, 2, 7, 4, 6, 0, 11, 10};
        for (int p : priorities) {
            heap.add("v" + p, p);
        }
        assertEquals(12, heap.size());
        assertTrue(heap.contains("v8"));
        for (int p = 0; p < 12; p++) {
            assertEquals("v" + p, heap.peek());
            assertEquals("v" + p, heap.poll());
            // poll must also drop the value from the lookup that contains uses.
            assertFalse(heap.contains("v" + p));
            assertEquals(11 - p, heap.size());
        }
    }

    @Test
    void changePriorityMovesValueUpAndDown() {
        Heap<String, Integer> heap = new Heap<>();
        for (int p = 1; p <= 7; p++) {
            heap.add("v" + p, p);
        }
        // Lowering v6 to 0 must sift it up to the root.
        heap.changePriority("v6", 0);
        assertEquals("v6", heap.peek());
        // Raising v6 to 10 and v1 to 9 sinks both to the end, with v1 polled before v6.
        heap.changePriority("v6", 10);
        heap.changePriority("v1", 9);
        String[] order = {"v2", "v3", "v4", "v5", "v7", "v1", "v6"};
        for (String v : order) {
            assertEquals(v, heap.poll());
        }
    }

    @Test
    void errorsOnDuplicateEmptyAndUnknownValue() {
        Heap<String, Integer> heap = new Heap<>();
        assertThrows(NoSuchElementException.class, heap::peek);
        assertThrows(NoSuchElementException.class, heap::poll);
        assertThrows(IllegalArgumentException.class, () -> heap.changePriority("x", 1));
        heap.add("x", 1);
        // A duplicate value is rejected even with a different priority, and the size stays 1.
        assertThrows(IllegalArgumentException.class, () -> heap.add("x", 2));
        assertEquals(1, heap.size());
    }
}
