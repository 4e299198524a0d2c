package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the close button's clicks to the dialog.
*/
public class CloseButtonListener implements ActionListener {
	public final FileListDialog ui;

	public CloseButtonListener(FileListDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Every click goes straight to the dialog; this listener keeps no state.
		ui.closeDialog(e);
	}
}
