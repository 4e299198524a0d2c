package unnamed;

import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;

/**
 * The selected item of a combo box as an observable property: while it has listeners, a
 * {@link StateChangeListener} follows the combo box and they hear each change of the selection.
 */
public final class ComputedProperty extends ObservableBean {

    private final JComboBox combo;
    private StateChangeListener handler;
    private Object current;

    public ComputedProperty(JComboBox combo) {
        super("selectedItem");
        this.combo = combo;
    }

    public Object computeCurrent() {
        return combo.getSelectedItem();
    }

    /**
     * These let the handler read and update the last seen selection.
     */
    public static Object getCurrent(ComputedProperty property) {
        return property.current;
    }

    public static void setCurrent(ComputedProperty property, Object value) {
        property.current = value;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        addListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        removeListener(listener);
    }

    @Override
    public void onFirstListenerAdded() {
        // A handler exists only while there are listeners, so an unobserved combo box holds no
        // reference back here.
        handler = new StateChangeListener(this, null);
        // Taken before hooking the combo box, so the first change has a previous value to compare
        // with.
        current = computeCurrent();
        combo.addActionListener(handler);
        combo.addPropertyChangeListener(handler);
    }

    @Override
    public void onLastListenerRemoved() {
        combo.removeActionListener(handler);
        combo.removePropertyChangeListener(handler);
        // Both are cleared; current stays null while no one listens.
        handler = null;
        current = null;
    }
}
