package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the ok button's clicks to the dialog.
*/
public class OkListener implements ActionListener {
	public final ImportDialog ui;

	public OkListener(ImportDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Hands each click, with its event, to the dialog.
		ui.onConfirm(e);
	}
}
