package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the previous button's clicks to the panel.
*/
public class PreviousClickListener implements ActionListener {
	public final WhiteBalancePanel ui;

	public PreviousClickListener(WhiteBalancePanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The click runs the panel's onPasteAction, and the event passes on unchanged.
		ui.onPasteAction(e);
	}
}
