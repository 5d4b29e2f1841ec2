package heap;

import java.util.NoSuchElementException;

public class AList<T> {
    protected int size;
    protected T[] a;
    public int size() {return size;}

    protected int getCap(){return a.length;}
    public AList() {a = createArray(8); size = 0;}
    public AList(int capacity) {a = createArray(capacity); size = 0;}

    /**
     * Doubles the capacity until newSize fits, e.g. 8 with newSize 20 goes to 16, then 32. A
     * capacity of zero grows to 1 first.
     */
    protected void growIfNeeded(int newSize) {
        while (a.length < newSize) {
            //Create holder array for contents of list
            T[] b = createArray(Math.max(1, a.length * 2));
            //Add contents of list into holder
            System.arraycopy(a, 0, b, 0, a.length);
            //Double the size of the list
            a = createArray(b.length);
            //Move temp contents back into new array
            System.arraycopy(b, 0, a, 0, b.length);
        }
    }

    /**
     * Size changes before any slot is written, and shrinking never gives capacity back.
     */
    public void resize(int newsize) {
        size = newsize;
        growIfNeeded(newsize);
    }

    /**
     * A null slot counts as absent and throws, so a stored null cannot be read back.
     */
    public T get(int i) {
        //Check for out of range of list
        if (i < size && i >= 0 && a[i] != null) {
            return a[i];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public void put(int i, T value) {
        if (i < size && i >= 0) {
            a[i] = value;
        } else {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    public void append(T value) {
        resize(size + 1);
        put(size - 1, value);
    }

    public T pop() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        T holder = get(size - 1);
        // Clears the slot so the list keeps no reference to the popped value.
        put(size - 1, null);
        resize(size - 1);
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected T[] createArray(int size) {
        return (T[]) new Object[size];
    }
}
