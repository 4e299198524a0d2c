/*
 * Forwards every action event it receives to the onModeChanged method of the RenderDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder16 implements ActionListener {
	public final RenderDialog target;

	public ActionForwarder16(RenderDialog dlg) {
		target = dlg;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		target.onModeChanged(evt);
	}
}
