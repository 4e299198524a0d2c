package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the tint check's selection changes to the panel.
*/
public class TintCheckListener implements ItemListener {
	public final TimelapseSettingsPanel ui;

	public TintCheckListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Each selection change goes to onSaturationToggled, as is.
		ui.onSaturationToggled(e);
	}
}
