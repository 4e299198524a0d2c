package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the saturation increase button's clicks to the panel.
*/
public class SaturationIncreaseButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public SaturationIncreaseButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click goes to onRampRangeIncrease with the event unchanged.
		ui.onRampRangeIncrease(e);
	}
}
