/*
 * Presents one column of an Array as an indexable sequence: get(i) returns row i of that column
 * from the table. The size is the row count read once at construction, so if the table later
 * grows, the extra rows fail the bounds check.
 */
package unnamed;

public final class ColumnView implements Operand {
    private final Array table;
    private final int column;
    private final int size;

    public Value get(int index) {
        if (index >= this.size)
            throw new ArrayIndexOutOfBoundsException(TypeCode2.decode("") + index + ExceptionMessages.decode("") + (this.size - 1) + TypeCode2.decode(""));
        return this.table.getValue(index, column);
    }

    public int size() {
        return this.size;
    }

    public ColumnView(Array table, int column) {
        this.column = column;
        int maxColumn = table.getColumnCount() - 1;
        // Valid columns run from 0 to columnCount - 1, so a table with no columns gives maxColumn
        // -1 and rejects every column.
        if (column < 0 || column > maxColumn)
            throw new IllegalArgumentException(ExceptionMessages.decode("") + column + TypeCode2.decode("") + maxColumn + ExceptionMessages.decode(""));
        this.table = table;
        this.size = table.getRowCount();
    }
}
