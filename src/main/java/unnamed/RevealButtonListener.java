package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the reveal button's clicks to the dialog.
*/
public class RevealButtonListener implements ActionListener {
	public final FileListDialog ui;

	public RevealButtonListener(FileListDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click is passed to ui.showSelectedInFolder with the event unchanged.
		ui.showSelectedInFolder(e);
	}
}
