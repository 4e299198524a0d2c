/*
 * Forwards every action event it receives, unchanged, to the target panel's onHueDecrease handler,
 * letting a button trigger that method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClickForwarder implements ActionListener {
    public final TimelapseSettingsPanel target;

    public ClickForwarder(TimelapseSettingsPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.onHueDecrease(event);
    }
}
