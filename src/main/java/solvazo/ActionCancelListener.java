package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.StatusText;

class ActionCancelListener implements ActionListener {

	final MainFrame mainFrame;

	@Override
	public void actionPerformed(ActionEvent arg0) {
		mainFrame.showStatus(StatusText.decode(""));
	}

	ActionCancelListener(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}
}
