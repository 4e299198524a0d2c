/*
 * Passes true to the main window's auto-apply setter when the checkbox becomes selected, and false
 * when it is deselected.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** 
 * Checkbox listener for the auto-apply flag.
 */
class FlagItemListener implements ItemListener {
	final MainWindow control;
	
	FlagItemListener(final MainWindow control) {
		this.control = control;
	}
	
	@Override
	public void itemStateChanged(final ItemEvent evt) {
		control.setAutoApply(evt.getStateChange() == ItemEvent.SELECTED);
	}
}
