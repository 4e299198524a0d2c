/*
 * Passes each action event unchanged to the target's onBrightnessStep, letting an ActionHandler2
 * method serve as a Swing ActionListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate5 implements ActionListener {
    public final ActionHandler2 target;

    public void actionPerformed(final ActionEvent actionEvent) {
        this.target.onBrightnessStep(actionEvent);
    }

    public ActionDelegate5(final ActionHandler2 target) {
        this.target = target;
    }
}
