package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the contrast slider's changes to the panel.
*/
public class ContrastSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public ContrastSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Called on every change of the slider's model, which can happen many times during one
		// drag.
		ui.onContrastChanged(e);
	}
}
