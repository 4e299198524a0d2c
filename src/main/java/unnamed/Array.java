/*
 * A sequence of Values with a length and a capacity, slicing and resizing methods, and many
 * default aliases that forward to those core methods.
 */
package unnamed;

public interface Array extends Value {
    public int getLength();
    public boolean isFull();
    public boolean isEmpty();
    public int getCapacity();
    public Value slice(int start, int count);
    
    public Array grow(int amount);
    public Array trim(int newLength);
    // the names the callers use: rows are getLength, columns getCapacity, cells slice,
    // one row grow, one column trim, one-row isFull, one-column isEmpty
    default int getRowCount() { return getLength(); }
    default int rowCount() { return getLength(); }
    default int getRows() { return getLength(); }
    default int getHeight() { return getLength(); }
    default int length() { return getLength(); }
    default int getColumnCount() { return getCapacity(); }
    default int columnCount() { return getCapacity(); }
    default int getColumns() { return getCapacity(); }
    default int getWidth() { return getCapacity(); }
    default int size() { return getCapacity(); }
    /**
     * size and intValue both report getCapacity rather than getLength, so an array holding 3
     * values with capacity 10 reports 10 through them.
     */
    default int intValue() { return getCapacity(); }
    /**
     * The two ints go straight to slice as start and count, so getValue(2, 3) returns slice(2, 3).
     */
    default Value getValue(int row, int column) { return slice(row, column); }
    default Value getValueAt(int row, int column) { return slice(row, column); }
    default Value getElement(int row, int column) { return slice(row, column); }
    default boolean isSingleRow() { return isFull(); }
    default boolean isReverse() { return isFull(); }
    default boolean isSingleColumn() { return isEmpty(); }
    default boolean isForward() { return isEmpty(); }
    /**
     * row and column pass their index to grow and trim unchanged, so row(2) is the same as
     * grow(2).
     */
    default Array row(int index) { return grow(index); }
    default Array column(int index) { return trim(index); }
}
