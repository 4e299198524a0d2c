/*
 * Presents the rows of AbstractRowModel and the columns of a Schema as a Swing TableModel. Each
 * fire method wraps a row range or a cell in a TableModelEvent and hands it to notifyListeners,
 * which calls every registered TableModelListener in the order it was added. setValueAt stages the
 * row and value on the Column and then drives the ColumnListener callbacks. Schema listeners get
 * editStarting, then column listeners and schema listeners get valueChanging and then success or
 * failure, and schema listeners get editFinished. The staged values are cleared last.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Class to manage the table view of a database's content.
 */
public final class ObservableTableModel extends AbstractRowModel implements TableModel {

    /** Listeners notified of changes to the table's data or structure. */
    private final List<TableModelListener> listeners = new CopyOnWriteArrayList<TableModelListener>();

    /** Table model for this database. */
    public final Schema model;

    /**
     * Constructor.
     *
     * @param schema the model whose contents are to be displayed.
     */
    public ObservableTableModel(final Schema schema) {
        super();
        model = schema;
    }

    @Override
    public void fireRowsInserted(final int start, final int length) {
        // The event's last row is inclusive, so start 3 and length 2 mark rows 3 to 4; a length of
        // 0 would put the end before the start. The assert only runs when assertions are enabled.
        assert length > 0;
        final TableModelEvent event = new TableModelEvent(this, start,
                start + length - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
        notifyListeners(event);
    }

    @Override
    public void fireRowsDeleted(final int start, final int length) {
        assert length > 0;
        final TableModelEvent event = new TableModelEvent(this, start,
                start + length - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE);
        notifyListeners(event);
    }

    @Override
    public void fireCellUpdated(final int iRow, final int iColumn) {
        // An event with equal first and last rows and one column index describes a single cell
        // update.
        final TableModelEvent event = new TableModelEvent(this, iRow, iRow, iColumn);
        notifyListeners(event);
    }

    @Override
    public void fireRowUpdated(final int iRow) {
        final TableModelEvent event = new TableModelEvent(this, iRow, iRow,
                TableModelEvent.ALL_COLUMNS);
        notifyListeners(event);
    }

    @Override
    public void fireTableDataChanged() {
        // In Swing, a last row of Integer.MAX_VALUE with the default ALL_COLUMNS means every row's
        // data may have changed, so views reload all rows, not one range.
        final TableModelEvent event = new TableModelEvent(this, 0, Integer.MAX_VALUE);
        notifyListeners(event);
    }

    @Override
    public Object getValueAt(final int iRow, final int iColumn) {
        return valueAt(iRow, iColumn);
    }

    @Override
    public int getRowCount() {
        return rowCount();
    }

    @Override
    public int getColumnCount() {
        return columnCount();
    }

    @Override
    public ColumnDef[] getColumns() {
        // The array is sized to the list, so toArray fills and returns this same array instead of
        // allocating a new one.
        ColumnDef[] ret = new ColumnDef[model.getColumnDefs().size()];
        ret = (ColumnDef[]) model.getColumnDefs().toArray(ret);
        return ret;
    }

    @Override
    public Class<?> getColumnClass(final int columnIndex) {
        final Column column = model.getColumn(columnIndex);
        final Class<?> ret = column.getValueClass();
        // Falling back to Object.class lets a JTable use its generic renderer when a column
        // declares no value class.
        return ret == null ? Object.class : ret;
    }

    @Override
    public String getColumnName(final int iColumn) {
        final Column column = model.getColumn(iColumn);
        // Columns without a title are labelled with their accessor's string form.
        return column.getTitle() == null ? column.getAccessor().toString() : column.getTitle();
    }

    @Override
    public boolean isCellEditable(final int arg0, final int arg1) {
        // A cell is editable only if the schema, the column and the accessor for that particular
        // row all allow it.
        if (model.isEditable()) {
            final Column column = model.getColumn(arg1);
            if (column.isEditable()) {
                return column.getAccessor().isWritable(getRow(arg0));
            }
            return false;
        }
        return false;
    }

    @Override
    public void setValueAt(final Object value, final int iRow, final int iColumn) {
        final Column column = model.getColumn(iColumn);
        final ColumnListener[] tml = column.getListeners();
        final ColumnListener[] mdtml = model.getListeners();
        // The row and value are staged before any callback runs, so listeners and the resolver can
        // read them through the column. They are reset to null at the end.
        Column.setPendingRow(column, this.getRow(iRow));
        Column.setPendingValue(column, value);
        Column.beginEdit(column);
        for (final ColumnListener l : mdtml) {
            l.editStarting(column);
        }
        // The old value is read from the model before any change is reported, and writability is
        // checked against the staged row.
        final ChangeEvent2 evt = new ChangeEvent2(column.getSource(), column
            .getKey(), true, getValueAt(iRow, iColumn), value, false, column.getAccessor()
            .isWritable(column.getPendingRow()));

        for (final ColumnListener l : tml) {
            l.valueChanging(column, evt);
        }

        for (final ColumnListener l : mdtml) {
            l.valueChanging(column, evt);
        }

        // A non-null resolver selects the failure path and is passed to each editFailed call; null
        // means success.
        final DriverCommand callback = Column.getResolver(column);

        if (callback == null) {
            for (final ColumnListener l : tml) {
                l.editSucceeded(column);
            }

            for (final ColumnListener l : mdtml) {
                l.editSucceeded(column);
            }
        } else {
            for (final ColumnListener l : tml) {
                l.editFailed(column, callback);
            }

            for (final ColumnListener l : mdtml) {
                l.editFailed(column, callback);
            }
        }

        // The edit is closed before schema listeners get editFinished. Column listeners get no
        // finish callback.
        Column.endEdit(column);

        for (final ColumnListener l : mdtml) {
            l.editFinished(column);
        }

        Column.setPendingValue(column, null);
        Column.setPendingRow(column, null);
    }

    /**
     * Notify all the listeners of the given change event.
     *
     * @param e the new change event.
     */
    private void notifyListeners(final TableModelEvent e) {
        // CopyOnWriteArrayList iterates over a snapshot, so a listener may add or remove listeners
        // during dispatch without a ConcurrentModificationException.
        for (final TableModelListener listener : listeners) {
            listener.tableChanged(e);
        }
    }

    @Override
    public void addTableModelListener(final TableModelListener l) {
        listeners.add(l);
    }

    @Override
    public void removeTableModelListener(final TableModelListener l) {
        listeners.remove(l);
    }
}
