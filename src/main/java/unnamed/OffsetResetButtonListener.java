package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the offset reset button's clicks to the panel.
*/
public class OffsetResetButtonListener implements ActionListener {
	public final TimelapseSettingsPanel ui;

	public OffsetResetButtonListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Hands each click, with its event, to the panel; this listener keeps no state.
		ui.onBrightnessDecrease(e);
	}
}
