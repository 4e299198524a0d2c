package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the remove button's clicks to the panel.
*/
public class ToolbarClickListener implements ActionListener {
	public final WhiteBalancePanel ui;

	public ToolbarClickListener(WhiteBalancePanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Every click goes to onToggleFlag with the event.
		ui.onToggleFlag(e);
	}
}
