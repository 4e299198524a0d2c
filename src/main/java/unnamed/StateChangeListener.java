/*
 * Recomputes a ComputedProperty whenever an action or property-change event arrives. It reads the
 * old current value and stores model.computeCurrent() as the new one. It then reads that value
 * back and fires a change from old to new through the model.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class StateChangeListener implements ActionListener, PropertyChangeListener {

    public final ComputedProperty model;

    @Override
    public void actionPerformed(ActionEvent e) {
        refreshState();
    }

    // Delegates to the private constructor; the access argument is not used.
    public StateChangeListener(ComputedProperty model, ComputedPropertyAccess access) {
        this(model);
    }


    private StateChangeListener(ComputedProperty model){
        this.model = model;
    }

    private void refreshState() {
        Object oldValue = ComputedProperty.getCurrent(model);
        ComputedProperty.setCurrent(model, model.computeCurrent());
        // The new value is read back from the model, so the event carries what setCurrent stored.
        Object newValue = ComputedProperty.getCurrent(model);
        model.fireChange(oldValue, newValue);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        refreshState();
    }
}
