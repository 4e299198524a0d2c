/*
 * Forwards every action event it receives to the target panel's onRampStep method, so that panel
 * method can act as an ActionListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder5 implements ActionListener {
	public final TimelapseSettingsPanel target;
	@Override
	public void actionPerformed(ActionEvent event) {
		target.onRampStep(event);
	}
	public ActionForwarder5(TimelapseSettingsPanel target) {
		this.target = target;
	}
}
