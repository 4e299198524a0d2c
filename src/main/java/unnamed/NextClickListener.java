package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the move down button's clicks to the panel.
*/
public class NextClickListener implements ActionListener {
	public final WhiteBalancePanel ui;

	public NextClickListener(WhiteBalancePanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ui.onApplyToFollowing(e);
	}
}
