package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the ramp increase button's clicks to the panel.
*/
public class RampIncreaseButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public RampIncreaseButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A click raises the offset through onOffsetIncrease; the event goes along unchanged.
		ui.onOffsetIncrease(e);
	}
}
