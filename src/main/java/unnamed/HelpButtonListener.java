package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the help button's clicks to the dialog.
*/
public class HelpButtonListener implements ActionListener {
	public final RenderDialog ui;

	public HelpButtonListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The event is ignored, and any click opens the main window's help dialog.
		ui.mainWindow.showHelpDialog();
	}
}
