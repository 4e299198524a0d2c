package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the save button's clicks to the dialog.
*/
public class SaveButtonListener implements ActionListener {
	public final RenderDialog ui;

	public SaveButtonListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click goes to onReplacePreset with the event unchanged.
		ui.onReplacePreset(e);
	}
}
