package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the recursive check's selection changes to the dialog.
*/
public class RecursiveItemListener implements ItemListener {
	public final ImportDialog ui;

	public RecursiveItemListener(ImportDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Every selection change, selected or deselected, reaches ui.showInfoDialog with its
		// event.
		ui.showInfoDialog(e);
	}
}
