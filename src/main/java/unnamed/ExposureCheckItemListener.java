package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the exposure check's selection changes to the panel.
*/
public class ExposureCheckItemListener implements ItemListener {
	public final TimelapseSettingsPanel ui;

	public ExposureCheckItemListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Called for both selection and deselection; the event's state change tells which.
		ui.onExposureToggled(e);
	}
}
