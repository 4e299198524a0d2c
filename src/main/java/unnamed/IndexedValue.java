/*
 * Immutable value-and-index pair ordered only by the value, so sorting keeps each index attached
 * to its value.
 */
package unnamed;

/**
 * 值的封装类，用于自定义比较
 */
public class IndexedValue implements Comparable<IndexedValue> {

    private final double value;

    private final int index;

    public IndexedValue(double value, int index) {
        this.value = value;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public double getValue() {
        return value;
    }

    @Override
    public int compareTo(IndexedValue o) {
        // Double.compare puts −0.0 before 0.0 and NaN after everything; the index never breaks
        // ties.
        return Double.compare(value, o.value);
    }
}
