/*
 * On any action, deselects both toggles of the owning SelectionPanel, so that neither stays
 * chosen.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener implements ActionListener { 
    public final SelectionPanel owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.firstToggle.setSelected(false);
        owner.secondToggle.setSelected(false);
    }

    public ClearSelectionListener(SelectionPanel owner) {
        this.owner = owner;
    }
}
