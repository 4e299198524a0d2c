package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the format radio2's selection changes to the dialog.
*/
public class Format2Listener implements ItemListener {
	public final RenderDialog ui;

	public Format2Listener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Passes every item event on, selection and deselection alike.
		ui.onItemChanged(e);
	}
}
