package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the contrast increase button's clicks to the panel.
*/
public class ContrastIncreaseButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public ContrastIncreaseButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Fires once per click; the panel carries out the increase.
		ui.onContrastIncrease(e);
	}
}
