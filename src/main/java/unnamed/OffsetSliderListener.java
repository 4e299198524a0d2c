package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the offset slider's changes to the panel.
*/
public class OffsetSliderListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public OffsetSliderListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Called on every change of the slider, also while it is dragged.
		ui.onOffsetChanged(e);
	}
}
