/*
 * Stores key-value pairs in an array of singly linked chains, choosing the chain from the key's
 * hash modulo the capacity. put, get, containsKey and remove all compute that same index, so a key
 * is only looked up in the chain it was inserted into. put counts each new key in size and then
 * calls growIfNeeded, which rebuilds the table at double capacity once size exceeds 0.8 of it.
 */
package heap;

public class HashTable<K, V> {
    protected Pair[] buckets;
    protected int size;
    
    public class Pair {
        protected K key;
        protected V value;
        protected Pair next;

        public Pair(K k, V v) { key = k; value = v; next = null;}
        public Pair(K k, V v, Pair nxt) { key = k; value = v; next = nxt; }
        
        public String toString() { return "(" + key + ", " + value + ")"; }
    }
    
    public HashTable() { this(17); }

    public HashTable(int capacity) {
        buckets = createBucketArray(capacity);
    }

    public int getSize() { return size; }

    public int getCapacity() { return buckets.length; }
    
    public V get(K key) {
        // The remainder is negative for a negative hashCode, so abs folds it into 0..capacity-1;
        // e.g. a hash of -20 with capacity 17 gives remainder -3, index 3.
        int d = Math.abs(key.hashCode() % getCapacity());
    	if (buckets[d] == null) { return null;
    	}else {
    		for (Pair j = buckets[d]; j != null; j = j.next) {
	    		 if (key.equals(j.key)) {
	    			 return j.value;	
	    		 }
	    	}
    	} return null;
   } 
    
    /**
     * Returns the replaced value when the key already exists, leaving size unchanged; otherwise
     * returns null after adding the pair.
     */
    public V put(K key, V val) {
    Pair pair = new Pair(key, val);    
    int d = Math.abs(key.hashCode() % getCapacity());   
    Pair current = buckets[d];
    
    if (buckets[d] == null) {
    	buckets[d] = pair;
    	size++;
    	growIfNeeded();
    	return null;
    }
    
    for (; current != null;) {
    	if (key.equals(current.key)) {
    		V stored = current.value;
    		current.value = val;
    		return stored;
    	}
    	current = current.next;
    }
    
    // A new key goes at the head of its chain, in front of the pairs already there.
    pair.next = buckets[d];
    buckets[d] = pair;
    size++; 
    growIfNeeded();
    return null;
    }

    public boolean containsKey(K key) {
    	int d = Math.abs(key.hashCode() % getCapacity());   
    	if (buckets[d] == null) {
    		return false;
    	} else {
    		for (Pair j = buckets[d]; j != null; j = j.next) {
	    		 if (key.equals(j.key)) {
	    			 return true;	
	    		 }
	    	}return false;
    	}
    }
    
    public V remove(K key) {
    	int d = Math.abs(key.hashCode() % getCapacity());   
    	Pair j = buckets[d];
    	Pair previous = buckets[d];
    	// stall keeps previous on the head during the first loop pass, after which previous trails
    	// j by one node so it can be relinked around a matching pair.
    	boolean stall = false;
    	
    	if (buckets[d] == null) {
    		return null;
    	}else if (buckets[d].key.equals(key)){
    		V hold = buckets[d].value;
    		if (buckets[d].next != null) {
    			size--;
    			buckets[d] = buckets[d].next;
    			return hold;
    		}else {
        		size--;
        		buckets[d] = null;
    			return hold;
    		}
    	} 
    	while (j != null) {
    		if (key.equals(j.key)) {
    			V hold = j.value;
    			if (j.next != null) {
    				previous.next = j.next;	
    			}else {
    				previous.next = null;
    			}
    			size--;
    			return hold;
    		}		
    		j = j.next;
    		if (stall) {previous = previous.next;}
    		stall = true;
    	}
    	
    	return null;
    }
    
    private void growIfNeeded(){
    	double factor = (double) getSize() / getCapacity(); 
    	
    	// With the default 17 buckets, the 14th distinct key gives 14/17 ≈ 0.82 and triggers
    	// growth, while 13/17 ≈ 0.76 does not.
    	if (factor > .8) {
    		int counter = 0;
    		// Every pair is first collected into a flat array of length size; the buckets are then
    		// replaced by an empty array of double capacity and size is reset to 0, so re-putting
    		// each pair both rehashes it against the new capacity and counts it again.
    		Pair [] newBuckets = createBucketArray(getSize());
        	
        	for (int i = 0; i < buckets.length; i++) {
        		for (Pair node = buckets[i]; node != null; node = node.next) {
        			newBuckets[counter] = node;
        			counter++;
        		}
        	}
        	
        	buckets = createBucketArray(getCapacity() * 2);
        	size = 0;
        	
        	for (int z = 0; z < newBuckets.length; z++) {
        		if (newBuckets[z] != null) {
        			put(newBuckets[z].key, newBuckets[z].value);
        		} 
        	}
    	}
    }
    
    protected void dump() {
    	System.out.println("Table size: " + getSize() + " capacity: " + getCapacity());
    	
		for (int i = 0; i < buckets.length; i++) {
	 		System.out.print(i + ": --");
       		for (Pair node = buckets[i]; node != null; node = node.next) {
       			System.out.print(">" + node + "--");
           	}
       		System.out.println("|");
       	} 
    }
    
    @SuppressWarnings("unchecked")
    protected Pair[] createBucketArray(int size) {
        return (Pair[]) new HashTable.Pair[size];
    }    
}
