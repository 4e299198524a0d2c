/*
 * Passes each action event it receives straight to the settings panel's doNothing method; the
 * panel is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonActionForwarder implements ActionListener {

    public final SettingsPanel controller;
    

    public ButtonActionForwarder(SettingsPanel controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        controller.doNothing(event);
    }
}
