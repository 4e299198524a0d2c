/*
 * Pairs a double value with an int count, both set once in the constructor and only read
 * afterwards.
 */
package unnamed;

public class ScoredItem {

    private final double value;

    private final int count;

    public double getValue() {
        return value;
    }

    public ScoredItem(double value, int count) {
        this.value = value;
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
