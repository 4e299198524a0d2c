package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the ramp decrease button's clicks to the panel.
*/
public class RampDecreaseButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public RampDecreaseButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A click lowers the offset through onOffsetDecrease; the event goes along unchanged.
		ui.onOffsetDecrease(e);
	}
}
