/*
 * Hands every action event, unchanged, to the owning license panel's onClose method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Delegating

public class EventForwarder implements ActionListener {
	public final LicensePanel owner;

	public EventForwarder(LicensePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onClose(e);
	}
}
