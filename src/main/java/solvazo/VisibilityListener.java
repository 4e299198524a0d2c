/*
 * Shows flags for every item state except deselected, then updates the controls and views so they
 * reflect the new flag visibility.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** 
 * Visibility check box listener.
 */
class VisibilityListener implements ItemListener {
	final MainWindow control;

	VisibilityListener(MainWindow control) {
		this.control = control;
	}

	@Override
	public void itemStateChanged(final ItemEvent evt) {
		control.showFlags = evt.getStateChange() != ItemEvent.DESELECTED;
		control.updateControls();
		control.updateViews();
	}
}
