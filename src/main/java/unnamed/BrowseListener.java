package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the browse button's clicks to the dialog.
*/
public class BrowseListener implements ActionListener {
	public final ImportDialog ui;

	public BrowseListener(ImportDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click calls onChooseFiles on the import dialog.
		ui.onChooseFiles(e);
	}
}
