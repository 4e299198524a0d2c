package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * Shows a source list in the JTable that its target property gives, one row per element and one
 * {@link Column} per added column, through an {@link ObservableTableModel}; a
 * {@link TableUpdateListener} follows the table and the list.
 */
public final class TablePanel<E, SS, TS> extends BaseBinding<SS, List<E>, TS, List> implements Schema {

    private final KeyResolver<TS, ? extends JTable> editor;
    private final ListProperty<TS> elements;
    private final List<Column> columns = new ArrayList<>();
    private final List<ColumnListener> listeners = new ArrayList<>();
    private final TableUpdateListener handler = new TableUpdateListener(this);
    private boolean editable = true;
    private JTable table;
    private ObservableTableModel model;

    public TablePanel(UpdateMode mode, SS source, KeyResolver<SS, List<E>> sourceProperty, TS target,
                      KeyResolver<TS, ? extends JTable> editor, String name) {
        super(mode == UpdateMode.NONE ? UpdateMode.DEFAULT : mode, source, sourceProperty, target,
                new ListProperty<>(), name);
        this.editor = editor;
        this.elements = (ListProperty<TS>) getProperty();
    }

    public Column addColumn(KeyResolver<E, ?> property, String title, Class<?> valueClass, boolean editable) {
        Column column = new Column(property, title, valueClass, editable);
        columns.add(column);
        return column;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void addColumnListener(ColumnListener listener) {
        listeners.add(listener);
    }

    public List<Column> getColumnDefs() {
        return columns;
    }

    public Column getColumn(int index) {
        return columns.get(index);
    }

    public boolean isEditable() {
        return editable;
    }

    public ColumnListener[] getListeners() {
        return listeners.toArray(new ColumnListener[0]);
    }

    /** The target object, that the table is read from. */
    public TS getComponentKey() {
        return getKey();
    }

    @Override
    public void bind() {
        elements.setEnabled(isSelected(this, editor.isSet(getKey()) ? editor.getValue(getKey()) : null));
        editor.addListener(getKey(), handler);
        elements.addBeanListener(null, handler);
        super.bind();
    }

    @Override
    public void unbind() {
        elements.removeBeanListener(null, handler);
        editor.removeListener(getKey(), handler);
        elements.setEnabled(false);
        refresh(this);
        super.unbind();
    }

    // what its TableUpdateListener reads and sets
    static KeyResolver getEditor(TablePanel panel) {
        return panel.editor;
    }

    static ListProperty getSelectionControl(TablePanel panel) {
        return panel.elements;
    }

    /** Whether the value is a table to show the list in. */
    static boolean isSelected(TablePanel panel, Object value) {
        return value != null && value != ChangeEvent2.EMPTY;
    }

    /** Lets the table go: it gets an empty model again. */
    static void refresh(TablePanel panel) {
        if (panel.table != null) {
            panel.table.setModel(new javax.swing.table.DefaultTableModel());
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
