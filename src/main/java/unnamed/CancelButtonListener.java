package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the cancel button's clicks to the dialog.
*/
public class CancelButtonListener implements ActionListener {
	/**
	 * The dialog that gets the clicks; it is set once, in the constructor.
	 */
	public final RenderDialog ui;

	public CancelButtonListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ui.onDeleteRows(e);
	}
}
