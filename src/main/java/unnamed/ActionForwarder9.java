/*
 * Forwards every action event from the control it is attached to into the owning TimeShiftDialog's
 * onCancel handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder9 implements ActionListener { 
    public final TimeShiftDialog target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onCancel(e);
    }

    public ActionForwarder9(TimeShiftDialog target) {
        this.target = target;
    }
}
