/*
 * Copies the clicked toggle's selection onto the sync panel's toggle; the XOR is true only when
 * the two differ, so buttons that agree are left alone. The event source must be a JToggleButton
 * or the cast fails.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener2 implements ActionListener {

	final MainWindow owner;

	@Override
	public void actionPerformed(ActionEvent event) {
		javax.swing.JToggleButton toggle = (javax.swing.JToggleButton) event.getSource();
		javax.swing.JToggleButton toggle2 = this.owner.getSyncPanel().getToggleButton();
		if ((toggle.isSelected() ^ toggle2.isSelected())) {
			toggle2.setSelected(toggle.isSelected());
		}
	}

	ToggleSyncListener2(MainWindow owner) {
		this.owner = owner;
	}
}
