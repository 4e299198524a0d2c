/*
 * Turns deflicker multipass mode on when the item is selected and off when it is deselected.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionItemListener implements ItemListener {
		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
		 */
		@Override
		public void itemStateChanged(ItemEvent e) {
			frame.deflicker.setMultipass(e.getStateChange() == ItemEvent.SELECTED);
			
			// Called after setMultipass so the window's controls reflect the new mode.
			frame.updateControls();
		}

		SelectionItemListener(MainWindow window) {
			frame=window;
		}

		final MainWindow frame;
	}
