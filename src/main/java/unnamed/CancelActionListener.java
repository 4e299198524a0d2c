package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the cancel button's clicks to the dialog.
*/
public class CancelActionListener implements ActionListener {
	public final SourceChooserDialog ui;

	public CancelActionListener(SourceChooserDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Hands the event to the dialog; onCancel decides what cancelling does.
		ui.onCancel(e);
	}
}
