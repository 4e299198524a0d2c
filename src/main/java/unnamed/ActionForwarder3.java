/*
 * Forwards every action event it receives, unchanged, to the target panel's onTemperatureDecrease
 * handler, so a button can be wired to that method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder3 implements ActionListener {
    public final TimelapseSettingsPanel target;

    public ActionForwarder3(TimelapseSettingsPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.onTemperatureDecrease(event);
    }
}
