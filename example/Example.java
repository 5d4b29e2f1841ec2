/*
 * Loads value:priority arguments into a Heap, then prints the values in poll order until it is
 * empty.
 */
import heap.Heap;

public class Example {
    public static void main(String[] args) {
        Heap<String, Integer> heap = new Heap<>();
        for (String arg : args) {
            // Splitting at the last colon lets the value part itself contain colons.
            int colon = arg.lastIndexOf(':');
            heap.add(arg.substring(0, colon), Integer.parseInt(arg.substring(colon + 1)));
        }
        while (heap.size() > 0) {
            System.out.println(heap.poll());
        }
    }
}
