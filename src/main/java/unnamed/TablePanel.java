package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * Shows a source list in the JTable that its target property gives, one row per element and one
 * {@link Column} per added column, through an {@link ObservableTableModel}; a
 * {@link TableUpdateListener} follows the table and the list.
 */
public final class TablePanel<E, SS, TS> extends ElementsBinding<E, SS, TS, JTable> implements Schema {

    private final List<Column> columns = new ArrayList<>();
    /**
     * Gets this panel before the constructor has finished.
     */
    private final TableUpdateListener handler = new TableUpdateListener(this);
    private JTable table;
    private ObservableTableModel model;

    public TablePanel(UpdateMode mode, SS source, KeyResolver<SS, List<E>> sourceProperty, TS target,
                      KeyResolver<TS, ? extends JTable> editor, String name) {
        super(mode, source, sourceProperty, target, editor, name);
    }

    public Column addColumn(KeyResolver<E, ?> property, String title, Class<?> valueClass, boolean editable) {
        Column column = new Column(property, title, valueClass, editable);
        columns.add(column);
        return column;
    }

    /**
     * The live list, not a copy.
     */
    public List<Column> getColumnDefs() {
        return columns;
    }

    public Column getColumn(int index) {
        return columns.get(index);
    }

    /** Each column says whether it can be edited. */
    public boolean isEditable() {
        return true;
    }

    public ColumnListener[] getListeners() {
        // No column listeners: a new empty array each call.
        return new ColumnListener[0];
    }

    /** The target object, that the table is read from. */
    public TS getComponentKey() {
        return getKey();
    }

    protected StateListener handler() {
        return handler;
    }

    protected void release() {
        refresh(this);
    }

    // what its TableUpdateListener reads and sets
    static KeyResolver getEditor(TablePanel panel) {
        return panel.component;
    }

    static ListProperty getSelectionControl(TablePanel panel) {
        return panel.elements;
    }

    /** Whether the value is a table to show the list in. */
    static boolean isSelected(TablePanel panel, Object value) {
        // The panel is not consulted; only the value decides.
        return isShown(value);
    }

    /** Lets the table go: it gets an empty model again. */
    static void refresh(TablePanel panel) {
        // Nothing to release when no table is held, so a second call does nothing.
        if (panel.table != null) {
            // The table gets an empty model before the rows are dropped from the old one.
            panel.table.setModel(new javax.swing.table.DefaultTableModel());
            // Assumes model is set whenever table is, so setTable and setModel must go together.
            panel.model.setRows(null, false);
            panel.table = null;
            panel.model = null;
        }
    }

    static JTable getTable(TablePanel panel) {
        return panel.table;
    }

    static void setTable(TablePanel panel, JTable table) {
        panel.table = table;
    }

    static ObservableTableModel getModel(TablePanel panel) {
        return panel.model;
    }

    static void setModel(TablePanel panel, ObservableTableModel model) {
        panel.model = model;
    }
}
