package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the load button's clicks to the panel.
*/
public class LoadButtonListener implements ActionListener {
	public final LicensePanel ui;

	public LoadButtonListener(LicensePanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The event is passed on as it is, and the panel decides what opening a file does.
		ui.onOpenFile(e);
	}
}
