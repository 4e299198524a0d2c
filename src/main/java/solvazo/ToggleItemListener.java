/*
 * Stores whether the item became selected (ItemEvent.SELECTED is 1) into owner.settings, then
 * refreshes the view.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleItemListener implements ItemListener {

	final MainWindow owner;

	ToggleItemListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		this.owner.settings.setValue(event.getStateChange() == 1);
		this.owner.refreshView();
	}

}
