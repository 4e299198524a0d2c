package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the single radio2's selection changes to the dialog.
*/
public class SingleRadio2Listener implements ItemListener {
	public final RenderDialog ui;

	public SingleRadio2Listener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Both selection and deselection reach the dialog; the event tells which.
		ui.onItemChanged(e);
	}
}
