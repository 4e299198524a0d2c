package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the hidden source radio's selection changes to the dialog.
*/
public class HiddenSourceRadioListener implements ItemListener {
	public final RenderDialog ui;

	public HiddenSourceRadioListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Called for both selection and deselection; the dialog receives either event.
		ui.onItemChanged(e);
	}
}
