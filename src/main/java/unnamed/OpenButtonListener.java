package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the open button's clicks to the dialog.
*/
public class OpenButtonListener implements ActionListener {
	public final RenderDialog ui;

	public OpenButtonListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Hands each click, with its event, to the dialog; no state here.
		ui.onPickProjectFolder(e);
	}
}
