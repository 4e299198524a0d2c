package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the res1728 radio's selection changes to the dialog.
*/
public class Res1728Listener implements ItemListener {
	public final RenderDialog ui;

	public Res1728Listener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Fires on select and on deselect, and goes to the shared ui.onItemChanged.
		ui.onItemChanged(e);
	}
}
