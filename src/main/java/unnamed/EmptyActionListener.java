/*
 * Action listener that takes an options panel but keeps nothing, and does nothing when an action
 * fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Empty

public class EmptyActionListener implements ActionListener {

	public EmptyActionListener(OptionsPanel owner) {
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
