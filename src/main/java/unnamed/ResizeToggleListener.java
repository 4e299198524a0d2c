package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the resize check's clicks to the dialog.
*/
public class ResizeToggleListener implements ActionListener {
	public final ImportDialog ui;

	public ResizeToggleListener(ImportDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Every click is handed to ui.onDngToggled with the event unchanged.
		ui.onDngToggled(e);
	}
}
