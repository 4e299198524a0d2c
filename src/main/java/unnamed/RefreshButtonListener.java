package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the refresh button's clicks to the panel.
*/
public class RefreshButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public RefreshButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click reaches ui.onRecalculate with its event, on the calling thread.
		ui.onRecalculate(e);
	}
}
