/*
 * Tests the Swing list models and bindings. SelectableListModel mirrors an ObservableList and
 * fires add and remove events. ObservableTableModel reads and writes bean rows through Column
 * definitions and reports each edit to ColumnListener callbacks. The combo, table and list
 * bindings fill their Swing component from a source list on bind and empty it on unbind.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

class ListModelsTest {

    @Test
    void comboModelFollowsItsObservableList() {
        SelectableListModel model = new SelectableListModel(null);
        List<String> heard = new ArrayList<>();
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) { heard.add("+" + e.getIndex0()); }
            public void intervalRemoved(ListDataEvent e) { heard.add("-" + e.getIndex0()); }
            public void contentsChanged(ListDataEvent e) { }
        });
        ObservableList<String> items = new ObservableList<>(new ArrayList<>(List.of("a", "b")), false);
        // After setItems, the first item becomes the selection.
        model.setItems(items, false);
        assertEquals("a", model.getSelectedItem());
        items.add("c");
        model.setSelectedItem("b");
        // Removing index 1 drops the selected "b", and afterwards the selection reads "a" again.
        items.remove(1);
        // Only the list changes reach the listener: the add at index 2 and the removal at index 1.
        // Selecting an item fires neither.
        assertEquals(List.of("+2", "-1"), heard);
        assertEquals("a", model.getSelectedItem());
        assertEquals(2, model.getSize());
    }

    @Test
    void tableModelEditsRowsThroughItsColumns() {
        BeanPropertyCacheTest.Person ann = new BeanPropertyCacheTest.Person("Ann");
        Column name = new Column(PropertyChain.forProperty("name"), "Name", String.class, true);
        // The ${name}${name} expression joins the property twice, giving AnnAnn, and with no class
        // given the column reports Object.
        Column both = new Column(BeanPropertyCache.forProperty("${name}${name}"), null, null, true);
        List<String> heard = new ArrayList<>();
        // Each callback records a tag, so the order of the heard list shows the order of the
        // callbacks for every edit.
        ColumnListener listener = new ColumnListener() {
            public void driverActivated(Driver d) { heard.add("start"); }
            public void driverDeactivated(Driver d) { heard.add("end"); }
            public void driverUpdated(Driver d) { heard.add("ok"); }
            public void commandSent(Driver d, DriverCommand c) { heard.add("failed"); }
            public void eventReceived(Driver d, ChangeEvent2 e) { }
            public void eventDispatched(Driver d, ChangeEvent2 e) { heard.add(e.getOldValue() + ">" + e.getNewValue()); }
        };
        ObservableTableModel table = new ObservableTableModel(new Schema() {
            public List<Column> getColumnDefs() { return List.of(name, both); }
            public Column getColumn(int i) { return getColumnDefs().get(i); }
            public boolean isEditable() { return true; }
            public ColumnListener[] getListeners() { return new ColumnListener[] {listener}; }
        });
        table.setRows(List.of(ann), true);
        assertEquals("AnnAnn", table.getValueAt(0, 1));
        assertEquals(Object.class, table.getColumnClass(1));
        // Setting row 0, column 0 writes through the name property to the bean itself.
        table.setValueAt("Bo", 0, 0);
        assertEquals("Bo", ann.getName());
        table.setValueAt("x", 0, 1);
        // Each edit is bracketed by start and end. The name column reports Ann>Bo and then ok,
        // while the expression column's edit BoBo>x ends in commandSent, which is recorded as
        // failed.
        assertEquals(List.of("start", "Ann>Bo", "ok", "end", "start", "BoBo>x", "failed", "end"), heard);
    }

    @Test
    void comboBindingShowsTheSourceList() {
        JComboBox<Object> combo = new JComboBox<>();
        Map<String, Object> source = Map.of("items", List.of("x", "y"));
        // In READ mode, the source map's items list is read through ${items} into the combo found
        // through ${combo}.
        ComboBoxBinding<Object, Object, Object> binding = new ComboBoxBinding<>(UpdateMode.READ, source,
                BeanPropertyCache.forProperty("${items}"), Map.of("combo", combo),
                BeanPropertyCache.forProperty("${combo}"), "items");
        binding.bind();
        assertEquals(2, combo.getModel().getSize());
        // After bind, the first item is selected.
        assertEquals("x", combo.getSelectedItem());
        binding.unbind();
        // Unbinding empties the combo's model again.
        assertEquals(0, combo.getModel().getSize());
    }

    @Test
    void tableBindingShowsTheSourceListInRows() {
        JTable table = new JTable();
        BeanPropertyCacheTest.Person ann = new BeanPropertyCacheTest.Person("Ann");
        TablePanel<Object, Object, Object> binding = new TablePanel<>(UpdateMode.READ,
                Map.of("people", List.of(ann, new BeanPropertyCacheTest.Person("Bo"))),
                BeanPropertyCache.forProperty("${people}"), Map.of("table", table),
                BeanPropertyCache.forProperty("${table}"), "people");
        binding.addColumn(PropertyChain.forProperty("name"), "Name", String.class, true);
        binding.bind();
        assertEquals(2, table.getRowCount());
        assertEquals("Bo", table.getValueAt(1, 0));
        // An edit made in the JTable reaches ann through the name column.
        table.setValueAt("Cy", 0, 0);
        assertEquals("Cy", ann.getName());
        binding.unbind();
        // Unbinding leaves the table with no rows.
        assertEquals(0, table.getRowCount());
    }

    @Test
    void listBindingShowsTheSourceList() {
        JList<Object> list = new JList<>();
        ChooserPanel<Object, Object, Object> binding = new ChooserPanel<>(UpdateMode.READ,
                Map.of("names", List.of("a", "b")), BeanPropertyCache.forProperty("${names}"),
                Map.of("list", list), BeanPropertyCache.forProperty("${list}"), "names");
        binding.bind();
        // The list model shows the source items in order, so index 1 is "b".
        assertEquals(2, list.getModel().getSize());
        assertEquals("b", list.getModel().getElementAt(1));
        binding.unbind();
        assertEquals(0, list.getModel().getSize());
    }
}
