package unnamed;

import java.util.List;

import javax.swing.JComboBox;

/**
 * Follows a {@link ComboBoxBinding}: when the target's combo box comes or goes, its list is enabled or
 * dropped; when the list of elements changes, the combo box's {@link SelectableListModel} (made on first
 * use) shows it.
 */
public final class EventHandler implements StateListener {

    public final ComboBoxBinding owner;

    /**
     * The access passed in is not kept.
     */
    public EventHandler(ComboBoxBinding owner, ComboBoxAccess access) {
        this.owner = owner;
    }

    public void onChange(ChangeEvent2 event) {
        // Events that change no value are ignored.
        if (!event.isValueChanged()) {
            return;
        }
        ListProperty values = ComboBoxBinding.getValueProperty(owner);
        if (event.getSource() == ComboBoxBinding.getResolver(owner)) {
            ComboBoxBinding.release(owner);
            // The list is enabled or disabled only when validity flips; otherwise a list that is
            // enabled is emptied.
            boolean was = ComboBoxBinding.isValidValue(owner, event.getOldValue());
            boolean is = ComboBoxBinding.isValidValue(owner, event.getNewValue());
            if (was != is) {
                values.setEnabled(is);
            } else if (values.isEnabled()) {
                values.setValues(null, null);
            }
        } else {
            // Changes made while adjusting is in progress are skipped.
            if (((ChangeEvent3) event).isAdjusting()) {
                return;
            }
            JComboBox combo = ComboBoxBinding.getComboBox(owner);
            // The combo box and its model are set up on the first list change and then kept.
            if (combo == null) {
                combo = (JComboBox) ComboBoxBinding.getResolver(owner).getValue(owner.getKey());
                SelectableListModel model = new SelectableListModel(owner);
                combo.setModel(model);
                ComboBoxBinding.setView(owner, combo, model);
            }
            ComboBoxBinding.getModel(owner).setItems((List) event.getNewValue(), combo.isEditable());
        }
    }
}
