package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the cancel button's clicks to the dialog.
*/
public class CancelListener implements ActionListener {
	public final ImportDialog ui;

	public CancelListener(ImportDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Hands the event to the dialog, whose onClose handles it.
		ui.onClose(e);
	}
}
