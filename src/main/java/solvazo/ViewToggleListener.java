package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ViewToggleListener implements ItemListener {

	final MainFrame mainFrame;

	@Override
	public void itemStateChanged(ItemEvent e) {
		mainFrame.viewOptions.setSelectedMode(e.getStateChange() == ItemEvent.SELECTED);
		mainFrame.refreshView();
	}

	ViewToggleListener(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}
}
