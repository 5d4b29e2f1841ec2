/*
 * Keeps a binary min-heap of values ordered by a comparable priority, stored level by level in an
 * array list, with a hash table mapping each value to its current index. swap updates both map
 * entries along with the array, so contains and changePriority find a value's slot without
 * scanning. add rejects a value already present, so each value appears once.
 */
package heap;

import java.util.NoSuchElementException;

public final class Heap<V, P extends Comparable<P>> {
	protected AList<Entry> c = new AList<Entry>(10);
	protected HashTable<V,Integer> map = new HashTable<V,Integer>();
	
	class Entry {
		public V value;
		public P priority;

		Entry(V v, P p) {
			value = v;
			priority = p;
		}
		
		public String toString() { return value.toString(); }
	}
	
	public void add(V v, P p) throws IllegalArgumentException{
		if (map.containsKey(v)) {throw new IllegalArgumentException();}
		map.put(v, size());
		Entry n = new Entry(v,p);
		c.append(n);
		bubbleUp(size() - 1);
	}
	
	public int size() {return c.size();}

	protected void swap(int h, int k) {
		if (h == k) {return;}
		map.put(c.get(h).value, k);
		map.put(c.get(k).value, h);
		Entry hold = c.get(h);
		c.put(h, c.get(k));
		c.put(k, hold);
	}
	
	protected void bubbleUp(int k) {
		// Runs size()-1 passes, each comparing k with its parent (k-1)/2 and moving up on a
		// smaller priority; e.g. k=5 compares with 2, then 2 with 0. At k=0 the parent index is
		// also 0, so later passes swap nothing.
		for (int i = 1; i < size(); i++) {
			if(c.get(k).priority.compareTo(c.get((k - 1) / 2).priority) < 0) {
				swap((k - 1) / 2, k);
				k = ((k - 1) / 2);
			}
		}
	}
	
	public V peek() throws NoSuchElementException{
		if (size() == 0) {throw new NoSuchElementException();}
		return c.get(0).value;
	}
	
	public V poll() throws NoSuchElementException{
		if (size() == 0) {throw new NoSuchElementException();} 
        // The root is moved to the last slot so pop can remove it, then the entry moved to the
        // root is sifted down.
        swap(0, size() - 1);
        map.remove(c.get(size() - 1).value);
		Entry holder = c.pop();
		bubbleDown(0);
		return holder.value;
	}
	
	protected void bubbleDown(int k) {
		int smallest = smallerChild(k);

		
		while(k <= c.size - 1 && smallest < c.size) {
			// smallerChild returns k itself when no child beats it, which at the root is 0.
			if(smallest == 0) return;
			
			if(c.get(k).priority.compareTo(c.get(smallest).priority) > 0) {
				swap(smallest, k);
				k = smallest;
				smallest = smallerChild(k);
			}
			
			else return;
			
		}	
		
	}

	public boolean contains(V v) {
		if (map.containsKey(v)) {return true;}
		return false;
	}
	
	public void changePriority(V v, P p) throws IllegalArgumentException
	{
		if (map.get(v) == null) { throw new IllegalArgumentException(); }
		P hold = c.get(map.get(v)).priority;
		c.get(map.get(v)).priority = p;
		// A lowered priority can only break the order with the parent, a raised one only with the
		// children.
		if (hold.compareTo(c.get(map.get(v)).priority) > 0) {
			bubbleUp(map.get(v));
		} else {
			bubbleDown(map.get(v));
		}
	}
	
	/**
	 * For k=1 the children are 3 and 4. Returns the child with the smaller priority only when it
	 * is below k's priority, otherwise k; a lone left child is returned without comparison and
	 * bubbleDown then compares it.
	 */
	private int smallerChild(int k) {
		int left = 2 * k + 1;
		int right = 2 * k + 2;
		// No children, or only a left child
		if(size() <= left) {return k;}
		else if(size() <= right) {return left;}
		
		if(c.get(left).priority.compareTo(c.get(right).priority) < 0) {
			if(c.get(left).priority.compareTo(c.get(k).priority) < 0) {
				return left;
			}
		}
		else if(c.get(left).priority.compareTo(c.get(right).priority) >= 0) {
			if(c.get(right).priority.compareTo(c.get(k).priority) < 0) {
				return right;
			}
		}
		
		return k;
	}
}
