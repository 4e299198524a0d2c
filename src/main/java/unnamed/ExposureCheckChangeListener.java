package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the exposure check's changes to the panel.
*/
public class ExposureCheckChangeListener implements ChangeListener {
	public final TimelapseSettingsPanel ui;

	public ExposureCheckChangeListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// A button's ChangeListener also hears armed, pressed and rollover changes, not only
		// selection; the panel gets every one.
		ui.onCheckChanged(e);
	}
}
