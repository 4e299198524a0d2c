/*
 * Shows or hides the help dialog by its current visibility, creating it first while the field is
 * null so that isVisible has a dialog to ask.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleVisibilityListener implements ActionListener {

	final MainWindow owner;

	@Override
	public void actionPerformed(ActionEvent event) {
		if (this.owner.helpDialog == null) {
			this.owner.createHelpDialog();
		}

		if (this.owner.helpDialog.isVisible()) {
			this.owner.hideHelpDialog();
		} else {
			this.owner.showHelpDialog();
		}
	}

	ToggleVisibilityListener(MainWindow owner) {
		this.owner = owner;
	}
}
