/*
 * Passes every action event it receives on to the target panel's onTintDecrease handler, together
 * with the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder implements ActionListener {

    public final TimelapseSettingsPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onTintDecrease(e);
    }

    public ActionForwarder(TimelapseSettingsPanel target) {
        this.target = target;
    }
}
