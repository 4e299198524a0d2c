/*
 * Appends ints to an array that starts at 16 slots and doubles when full.
 */
package unnamed;

import java.util.Arrays;

/** A growing list of ints. */
public class IntList {
    private int[] values = new int[16];
    private int size;

    public void add(int value) {
        if (size == values.length) {
            // On the 17th add the array grows from 16 to 32; toArray copies only the first size
            // entries.
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int size() {
        return size;
    }

    public int[] toArray() {
        return Arrays.copyOf(values, size);
    }
}
