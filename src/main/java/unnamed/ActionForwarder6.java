/*
 * Passes every action event, unchanged, to the target panel's onResetAll method, so that handler
 * can be registered anywhere an ActionListener is expected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder6 implements ActionListener {
    public final TimelapseSettingsPanel target;

    @Override
    public void actionPerformed(ActionEvent event) {
        this.target.onResetAll(event);
    }

    public ActionForwarder6(TimelapseSettingsPanel target) {
        this.target = target;
    }
}
