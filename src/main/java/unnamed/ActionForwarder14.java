/*
 * Forwards every action event it receives, unchanged, to the owning import dialog's
 * onWidthCheckToggled method, and keeps no state besides that owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Delegating

public class ActionForwarder14 implements ActionListener {
	public final ImportDialog owner;

	public ActionForwarder14(ImportDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onWidthCheckToggled(e);
	}
}
