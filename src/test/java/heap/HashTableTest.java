/*
 * Unit tests for HashTable. They cover put and get, key replacement, and removing from every
 * position of one collision chain. They also cover negative hash codes, growth once the load
 * passes 0.8, and the text layout that dump prints to standard output.
 */
package heap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class HashTableTest {
    @Test
    void putGetAndContainsKey() {
        HashTable<String, Integer> table = new HashTable<>();
        // put returns the previous value, which is null for a new key.
        assertNull(table.put("one", 1));
        assertEquals(1, table.get("one"));
        assertTrue(table.containsKey("one"));
        assertNull(table.get("two"));
        assertFalse(table.containsKey("two"));
        // Replacing a key returns its old value and leaves the size at 1.
        assertEquals(1, table.put("one", 11));
        assertEquals(11, table.get("one"));
        assertEquals(1, table.getSize());
    }

    @Test
    void removeHeadMiddleLastAndMissingKeyOfAChain() {
        // 1, 18, 35 and 52 share bucket 1 of 17; the chain runs 52, 35, 18, 1.
        HashTable<Integer, String> table = new HashTable<>();
        for (int key : new int[] {1, 18, 35, 52}) {
            table.put(key, "v" + key);
        }
        // 35 sits in the middle of the chain, so its neighbours must be relinked.
        assertEquals("v35", table.remove(35));
        // 1 is the tail of the chain.
        assertEquals("v1", table.remove(1));
        // 52 is the head, so the bucket slot itself must move on to 18.
        assertEquals("v52", table.remove(52));
        // 69 is 4 * 17 + 1, so it hashes to the same bucket but is absent.
        assertNull(table.remove(69));
        assertEquals(1, table.getSize());
        assertEquals("v18", table.get(18));
        assertFalse(table.containsKey(35) || table.containsKey(1) || table.containsKey(52));
        assertEquals("v18", table.remove(18));
        assertNull(table.remove(18));
        assertEquals(0, table.getSize());
    }

    @Test
    void negativeHashCodeKey() {
        HashTable<Integer, String> table = new HashTable<>();
        // Integer.hashCode(-20) is -20, so the bucket index must still come out non-negative.
        table.put(-20, "minus");
        assertEquals("minus", table.get(-20));
        assertTrue(table.containsKey(-20));
        assertEquals("minus", table.remove(-20));
    }

    @Test
    void growsPastLoadOfPointEightAndKeepsEveryEntry() {
        HashTable<Integer, Integer> table = new HashTable<>();
        // With 13 entries the load is 13 / 17, about 0.76, which stays under 0.8.
        for (int i = 0; i < 13; i++) {
            table.put(i * 5, i);
        }
        assertEquals(17, table.getCapacity());
        // The 14th entry makes the load 14 / 17, about 0.82, so the capacity doubles to 34 and
        // every entry is rehashed.
        table.put(13 * 5, 13);
        assertEquals(34, table.getCapacity());
        assertEquals(14, table.getSize());
        for (int i = 0; i < 14; i++) {
            assertEquals(i, table.get(i * 5));
        }
    }

    @Test
    void dumpPrintsSizeCapacityAndEachChain() {
        HashTable<Integer, String> table = new HashTable<>();
        table.put(1, "a");
        table.put(18, "b");
        table.put(35, "c");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Standard output is captured for dump, and the finally block restores it even if dump
        // throws.
        System.setOut(new PrintStream(out, true));
        try {
            table.dump();
        } finally {
            System.setOut(old);
        }
        String[] lines = out.toString().split(System.lineSeparator());
        // One header line plus one line for each of the 17 buckets.
        assertEquals(18, lines.length);
        assertEquals("Table size: 3 capacity: 17", lines[0]);
        assertEquals("0: --|", lines[1]);
        // New entries go in at the head of the chain, so the entries print newest first.
        assertEquals("1: -->(35, c)-->(18, b)-->(1, a)--|", lines[2]);
    }
}
