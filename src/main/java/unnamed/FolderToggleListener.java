package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the folder check's clicks to the dialog.
*/
public class FolderToggleListener implements ActionListener {
	public final ImportDialog ui;

	public FolderToggleListener(ImportDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Hands the whole event on; the dialog decides what changed.
		ui.updateFolderControls(e);
	}
}
