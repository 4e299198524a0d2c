package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the convert check's clicks to the dialog.
*/
public class ConvertToggleListener implements ActionListener {
	public final ImportDialog ui;

	public ConvertToggleListener(ImportDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The convert check's clicks go to the dialog's onRenameToggled handler.
		ui.onRenameToggled(e);
	}
}
