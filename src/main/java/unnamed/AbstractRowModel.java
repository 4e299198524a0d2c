/*
 * Turns ListModelBase's list events into row events. Each final list-level method forwards to the
 * matching abstract row method, and the row count and row access read the list's size and
 * elements.
 */
package unnamed;

import java.util.List;

/**
 * A {@link ListModelBase} seen as rows of a table: its changes are told as rows inserted, deleted or
 * updated and cells updated.
 */
public abstract class AbstractRowModel extends ListModelBase {

    public abstract ColumnDef[] getColumns();

    public abstract void fireRowsInserted(int start, int length);

    public abstract void fireRowsDeleted(int start, int length);

    public abstract void fireCellUpdated(int row, int column);

    public abstract void fireRowUpdated(int row);

    public abstract void fireTableDataChanged();

    /**
     * The column definitions serve as the listeners, so whatever getColumns returns is what gets
     * notified.
     */
    public final ModelListener[] getListeners() {
        return getColumns();
    }

    public final void fireContentsChanged() {
        fireTableDataChanged();
    }

    public final void fireIntervalAdded(int index, int length) {
        fireRowsInserted(index, length);
    }

    public final void fireIntervalRemoved(int index, int length) {
        fireRowsDeleted(index, length);
    }

    public final void fireContentsChangedAt(int index) {
        fireRowUpdated(index);
    }

    /**
     * A change at a single row and column is reported as that one cell updated.
     */
    public final void intervalContentsChanged(int row, int column) {
        fireCellUpdated(row, column);
    }

    public final int rowCount() {
        return size();
    }

    public final Object getRow(int index) {
        return elementAt(index);
    }

    /**
     * The rows replace the list's items, and sendAllChanged is passed on unchanged to
     * replaceItems.
     */
    public final void setRows(List<?> rows, boolean sendAllChanged) {
        replaceItems(rows, sendAllChanged);
    }
}
