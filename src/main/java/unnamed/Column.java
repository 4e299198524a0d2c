package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of a table: a property of each row (its accessor), with a title and a value class. An edit
 * of a cell writes the pending value into the pending row through the accessor; while the edit runs the
 * column is active.
 */
public final class Column implements ColumnDef, Driver {

    /** The failure of an edit whose row can't be written. */
    public static final DriverCommand NOT_WRITABLE = new DriverCommand() {
    };

    private final KeyResolver accessor;
    private final String title;
    private final Class<?> valueClass;
    private final boolean editable;
    private final List<DriverListener> listeners = new ArrayList<>();
    private Object pendingRow;
    private Object pendingValue;
    private boolean editing;

    public Column(KeyResolver accessor, String title, Class<?> valueClass, boolean editable) {
        this.accessor = accessor;
        this.title = title;
        this.valueClass = valueClass;
        this.editable = editable;
    }

    public Object valueFor(Object element) {
        // A row the accessor has no value for reads as null, not an error.
        return accessor.containsKey(element) ? accessor.get(element) : null;
    }

    public KeyResolver getAccessor() {
        return accessor;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getValueClass() {
        return valueClass;
    }

    public boolean isEditable() {
        return editable;
    }

    /** The listeners that hear its edits. */
    public ColumnListener[] getListeners() {
        // Only ColumnListeners are returned; other DriverListeners stay registered but are left
        // out.
        return listeners.stream().filter(l -> l instanceof ColumnListener).toArray(ColumnListener[]::new);
    }

    /** The property the edit writes. */
    public Object getSource() {
        // The accessor stands for the property the edit writes.
        return accessor;
    }

    /** The row the edit writes. */
    public Object getKey() {
        return pendingRow;
    }

    public Object getPendingRow() {
        return pendingRow;
    }

    /**
     * The pending row and value must both be set before getResolver writes them.
     */
    public static void setPendingRow(Column column, Object row) {
        column.pendingRow = row;
    }

    public static void setPendingValue(Column column, Object value) {
        column.pendingValue = value;
    }

    /**
     * Marks the column active (isAttachable true) until endEdit.
     */
    public static void beginEdit(Column column) {
        column.initialize();
    }

    public static void endEdit(Column column) {
        column.refresh();
    }

    /** Writes the pending value; the failure, or null. */
    public static DriverCommand getResolver(Column column) {
        // A row the accessor can't write gives NOT_WRITABLE and nothing is written.
        if (!column.accessor.isPresent(column.pendingRow)) {
            return NOT_WRITABLE;
        }
        column.accessor.put(column.pendingRow, column.pendingValue);
        // Null means the value was written.
        return null;
    }

    public String getName() {
        return title;
    }

    public boolean isDisposed() {
        return false;
    }

    public boolean isAttachable() {
        return editing;
    }

    public void initialize() {
        editing = true;
    }

    public void refresh() {
        editing = false;
    }

    public void addListener(DriverListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DriverListener listener) {
        listeners.remove(listener);
    }
}
