package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the brightness check's selection changes to the panel.
*/
public class BrightnessCheckListener implements ItemListener {
	public final TimelapseSettingsPanel ui;

	public BrightnessCheckListener(TimelapseSettingsPanel ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Every change, selected or deselected, calls onBrightnessToggled with the event.
		ui.onBrightnessToggled(e);
	}
}
