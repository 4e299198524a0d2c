/*
 * ActionListener that forwards each action event it receives to the target panel's onRampDecrease,
 * so that handler can be registered on Swing components.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate4 implements ActionListener {
    public final TimelapseSettingsPanel target;

    public ActionDelegate4(final TimelapseSettingsPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(final ActionEvent arg0) {
        target.onRampDecrease(arg0);
    }
}
