/*
 * On each action event, unchecks the invert, enable and gray boxes of the OptionsPanel given at
 * construction, whatever their current state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener3 implements ActionListener {

    public final OptionsPanel owner;

    public ClearSelectionListener3(OptionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.invertBox.setSelected(false);
        owner.enableBox.setSelected(false);
        owner.grayBox.setSelected(false);
    }
}
