/*
 * Forwards every action event it receives to the wrapped SettingsPanel's onRestrictToggled
 * handler, passing the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate8 implements ActionListener {
	public final SettingsPanel id;

	public ActionDelegate8(SettingsPanel id) {
		this.id = id;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		id.onRestrictToggled(e);
	}
}
