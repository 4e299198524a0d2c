package unnamed;

/**
 * Collects the slots added for one cell of a sheet area and
 * commits them together.
 */
public final class CellRange {

    private final Pair cell;
    private final Item sheet;
    /**
     * All the collected slots.
     */
    private final ItemSlot[] cells;
    /**
     * how many slots have been collected.
     */
    private int count;

    /**
     * Create new CellRange
     *
     * @param sheet
     * @param cell
     * @throws IllegalArgumentException if the cell is not inside the sheet area
     */
    public CellRange(Item sheet, Pair cell) {
        if (!sheet.contains(cell.getRow(), cell.getColumn())) {
            throw new IllegalArgumentException(
                    ReferenceText.decode("")
                    + cell.toA1()
                    + ErrorMessage.decode("")
                    + sheet.getArea().toString()
                    + "");
        }
        this.sheet = sheet;
        this.cell = cell;

        // one slot for each cell of the area
        int columns = sheet.getLastColumn() - sheet.getFirstColumn() + 1;
        int rows = sheet.getLastRow() - sheet.getFirstRow() + 1;
        cells = new ItemSlot[columns * rows];
        count = 0;
    }

    /**
     * Collects a slot.
     *
     * @param ch
     * the slot to add.
     *
     * @throws IllegalStateException
     * if the first slot does not match the row and column of the
     * {@link Pair}.
     *
     * @throws RuntimeException
     * if more slots are added than the area holds.
     */
    public void add(ItemSlot ch) {

        if (count == 0) {
            //assert right row/col
            if ((cell.getRow() != ch.getCount())
                    || (cell.getColumn() != ch.getFlag())) {
                throw new IllegalStateException(
                        ReferenceText.decode(""));
            }
        }
        if (count >= cells.length) {
            throw new RuntimeException(
                    ErrorMessage.decode(""));
        }

        //collect
        cells[count++] = ch;
    }

    /**
     * Commits all collected slots.
     */
    public void finish() {
        for (int i = 0; i < count; i++) {
            cells[i].commitPending();
        }
    }

    /**
     * @return the associated sheet
     */
    public Item getSheet() {
        return sheet;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public final String toString() {
        final StringBuffer buffer = new StringBuffer(64);
        buffer.append(getClass().getName()).append(ReferenceText.decode(""));
        buffer.append(this.sheet.getArea().toString());
        buffer.append(ErrorMessage.decode(""));
        return buffer.toString();
    }

    /**
     *
     * @param row
     * @param column
     * @return true if the given row and column are those of the cell
     */
    public boolean matchesCell(int row, int column) {
        return cell.getRow() == row && cell.getColumn() == column;
    }
}
