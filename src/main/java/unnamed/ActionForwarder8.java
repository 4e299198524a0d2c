/*
 * Forwards every action event it receives to the panel's onSmoothIncrease handler, passing the
 * event unchanged; the panel is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder8 implements ActionListener {

    public final TimelapseSettingsPanel controller;
    

    public ActionForwarder8(TimelapseSettingsPanel controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        controller.onSmoothIncrease(event);
    }
}
