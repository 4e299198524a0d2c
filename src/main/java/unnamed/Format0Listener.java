package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the format radio0's selection changes to the dialog.
*/
public class Format0Listener implements ItemListener {
	public final RenderDialog ui;

	public Format0Listener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Passes every item event on, selection and deselection alike.
		ui.onItemChanged(e);
	}
}
