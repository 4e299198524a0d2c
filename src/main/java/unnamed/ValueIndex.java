/*
 * Pairs a double value with an index; ordering, equality and hashing use the value alone, so
 * entries with different indexes can be equal.
 */
package unnamed;

public class ValueIndex implements Comparable<ValueIndex> {

    private final double value;

    private final int index;

    public int compareTo(ValueIndex other) {
        return Double.compare(value, other.value);
    }

    public static int getIndex(ValueIndex entry) {
        return entry.index;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other instanceof ValueIndex) {
            return Double.compare(this.value, ((ValueIndex) other).value) == 0;
        }
        return false;
        
    }

    public ValueIndex(double value, int index) {
        this.value = value;
        this.index = index;
    }

    public int hashCode() { 
       long bits = Double.doubleToLongBits(value);
       // Folds the high and low halves of the value's bits together with a constant, which agrees
       // with equals, since equality also goes by the value's bits.
       return (int) ((0x15f34eL ^ bits >>> 32 ^ bits) & ~0L);
    }
}
