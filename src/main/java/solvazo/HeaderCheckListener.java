/*
 * Propagates a header checkbox change to the header renderers of an inclusive range of slot
 * columns, located by slot name. DESELECTED calls select on each renderer, and any other state
 * change calls deselect.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.photo.PhotoRecord;

import unnamed.Captions;
import unnamed.TableCellRendererPanel;
import unnamed.ColumnText;

class HeaderCheckListener implements ItemListener {

	final MainWindow mainFrame;

	@Override
	public void itemStateChanged(ItemEvent e) {
		int end, start = PhotoRecord.slotIndexOf(Captions.decode((Object) ""));

		end = PhotoRecord.slotIndexOf(ColumnText.decode(""));
		for (int i = start; i <= end; i++) {
			TableCellRendererPanel renderer = ((TableCellRendererPanel) mainFrame.getColumn(i + PhotoTableModel.dynamicColumnOffset).getHeaderRenderer());
			if (e.getStateChange() != ItemEvent.DESELECTED)
				renderer.deselect();
			else
				renderer.select();
		}
	}

	HeaderCheckListener(MainWindow mainFrame) {
		this.mainFrame = mainFrame;
	}
}
