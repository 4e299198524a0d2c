/*
 * Item listener that sets the view mode to whether the toggle is now selected, then refreshes the
 * main window's view.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ViewToggleListener implements ItemListener {

	final MainWindow mainFrame;

	@Override
	public void itemStateChanged(ItemEvent e) {
		mainFrame.viewOptions.setSelectedMode(e.getStateChange() == ItemEvent.SELECTED);
		mainFrame.refreshView();
	}

	ViewToggleListener(MainWindow mainFrame) {
		this.mainFrame = mainFrame;
	}
}
