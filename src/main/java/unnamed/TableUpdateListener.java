/*
 * Keeps a TablePanel in step with change events. Events from the panel's editor refresh the panel
 * and sync its selection control. Any other event must be a ChangeEvent3: once it is no longer
 * adjusting, it creates the table and model on first use and then loads the new value as the row
 * list.
 */
package unnamed;

import java.util.List;

import javax.swing.JTable;

public class TableUpdateListener implements StateListener {

  public final TablePanel owner;

  public void onChange(ChangeEvent2 event) {

    // Events that report no change are ignored.
    if (!event.hasChanged()) {
      return;
    }

    if (event.getSource() == TablePanel.getEditor(owner)) {
      TablePanel.refresh(owner);
      // Checks the selection state for both the old and the new value. If they differ, the control
      // follows the new state. If they match and the control is selected, its values are cleared.
      boolean currentSelection = TablePanel.isSelected(owner, event.getOldValue());
      boolean selected = TablePanel
          .isSelected(owner, event.getNewValue());
      if (currentSelection != selected) {
        TablePanel.getSelectionControl(owner)
            .setSelected(selected);
      } else if (TablePanel.getSelectionControl(owner)
          .isSelected())
        TablePanel.getSelectionControl(owner).setValues(null, null);
    } else {
      // Intermediate adjusting events are skipped, so rows are loaded only once the change
      // settles.
      if (((ChangeEvent3) event).isAdjusting()) {
        return;
      }
      // The table and its model are built once, on the first settled event, and reused afterwards.
      if (TablePanel.getTable(owner) == null) {
        TablePanel.setTable(owner, (JTable) TablePanel.getEditor(owner)
            .createComponent(owner.getComponentKey()));
        TablePanel.setModel(owner, new ObservableTableModel(owner));
        TablePanel.getTable(owner)
            .setModel(TablePanel.getModel(owner));
      }
      // The new value is cast to a raw List.
      TablePanel.getModel(owner).setRows(
          (List) event.getNewValue(),
          true
      );
    }
  }

  TableUpdateListener(TablePanel panel) {
    owner = panel;
  }
}
