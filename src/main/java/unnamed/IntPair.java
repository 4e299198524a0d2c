/*
 * Immutable holder of two int values, set once by the constructor and read back through getters.
 */
package unnamed;

/**
 * A pair of ints.
 */
public class IntPair {
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
