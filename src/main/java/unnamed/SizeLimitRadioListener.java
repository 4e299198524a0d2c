package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the size limit radio's selection changes to the dialog.
*/
public class SizeLimitRadioListener implements ItemListener {
	public final RenderDialog ui;

	public SizeLimitRadioListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Both selection and deselection reach the dialog; the event tells which.
		ui.onItemChanged(e);
	}
}
