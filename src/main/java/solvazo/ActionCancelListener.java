/*
 * Action listener that, when fired, shows a fixed status message in the main window it was built
 * with.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.StatusText;

class ActionCancelListener implements ActionListener {

	final MainWindow mainFrame;

	@Override
	public void actionPerformed(ActionEvent arg0) {
		mainFrame.showStatus(StatusText.decode(""));
	}

	ActionCancelListener(MainWindow mainFrame) {
		this.mainFrame = mainFrame;
	}
}
