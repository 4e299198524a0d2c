package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the choose files button's clicks to the dialog.
*/
public class ChooseFilesListener implements ActionListener {
	public final ImportDialog ui;

	public ChooseFilesListener(ImportDialog ui) {
		this.ui = ui;
	}

	/**
	 * The event is passed on unchanged; this listener keeps no state.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		ui.onChooseFiles(e);
	}
}
