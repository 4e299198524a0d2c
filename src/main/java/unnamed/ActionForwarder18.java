/*
 * Swing action listener that passes every ActionEvent it receives, unchanged, to the ActionTarget
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder18 implements ActionListener {
	public final ActionTarget target;

	public ActionForwarder18(ActionTarget target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.handleAction(e);
	}
}
