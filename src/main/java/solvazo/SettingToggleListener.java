/*
 * Mirrors a checkbox into the settings option: 1 when checked, 0 otherwise. It saves that number
 * as text in the root folder's curve set and redraws the display.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import unnamed.CheckItem;
import unnamed.CurveSet;
import unnamed.ValueText;

class SettingToggleListener implements ItemListener {
	final MainWindow control;
	
	SettingToggleListener(final MainWindow control) {
		this.control = control;
	}

	public void itemStateChanged(ItemEvent e) {
		// Reads the item's own state rather than the event's state change.
		if (((CheckItem)e.getItem()).isSelected())
			control.getModel().getSettings().setOption(1); // Enabled
		else
			control.getModel().getSettings().setOption(0); // Disabled
		CurveSet.write(new File(control.getRootFolder()), ValueText.text(""), "" + control.getModel().getSettings().getOption());
		control.refreshDisplay();
	}
}
