package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the exposure slider's changes to the panel.
*/
public class ExposureSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public ExposureSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// A slider fires while it is dragged as well as when it settles; the panel gets every
		// change.
		ui.onExposureLinkChanged(e);
	}
}
