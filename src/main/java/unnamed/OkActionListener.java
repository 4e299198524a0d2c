package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the ok button's clicks to the dialog.
*/
public class OkActionListener implements ActionListener {
	public final SourceChooserDialog ui;

	public OkActionListener(SourceChooserDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Hands each click, with its event, to the dialog; no state here.
		ui.onOk(e);
	}
}
