package unnamed;

/**
 * A growable list of primitive double values.
 */
public class DoubleList {
    private double[] _dataArray = new double[8];
    private int size = 0;
    /**
     * Appends a value, growing the array if needed.
     * 
     * @param newValue
     *      the new value to put in.
     */
    public void add(double newValue) {
        ensureCapacity(size + 1);
        _dataArray[size] = newValue;
        size++;
    }

    /**
     * @return
     *      a double array representation ordered from first to last.
     */
    public double[] toArray() {
        if (size < 1) {
            return EmptyArrays.DOUBLES;
        }
        double[] returnValues = new double[size];
        System.arraycopy(_dataArray, 0, returnValues, 0, size);
        return returnValues;
    }

    /**
     * Grows the array to 1.5 times the requested capacity
     * when the requested capacity exceeds its length.
     * 
     * @param minCapacity
     *      the minimal length needed.
     */
    private void ensureCapacity(int minCapacity) {
        if (minCapacity <= _dataArray.length) {
            return;
        }
        int newCapacity = (minCapacity * 3) / 2;
        double newData[] = new double[newCapacity];
        System.arraycopy(_dataArray, 0, newData, 0, size);
        _dataArray = newData;
    }

}
