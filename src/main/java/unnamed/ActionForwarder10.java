/*
 * Forwards every action event, unchanged, to the onAction method of the ActionHandler2 given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder10
        implements ActionListener {

    public final ActionHandler2 target;

    @Override
    public void actionPerformed(ActionEvent event) {
        this.target.onAction(event);
    }

    public ActionForwarder10(ActionHandler2 target) {
        this.target = target;
    }
}
