/*
 * Passes each action event straight to the owning deflicker panel's onRefresh method, and keeps no
 * state besides that owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Delegating

public class DelegatingListener implements ActionListener {
	public final DeflickerPanel2 owner;

	public DelegatingListener(DeflickerPanel2 owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onRefresh(e);
	}
}
