package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the fps combo's selection changes to the dialog.
*/
public class FpsComboListener implements ItemListener {
	public final RenderDialog ui;

	public FpsComboListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Passes every item event on, selection and deselection alike.
		ui.onItemChanged(e);
	}
}
