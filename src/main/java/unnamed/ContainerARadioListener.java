package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the container A radio's selection changes to the dialog.
*/
public class ContainerARadioListener implements ItemListener {
	public final RenderDialog ui;

	public ContainerARadioListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Called on both selecting and deselecting the radio; the event tells which.
		ui.onItemChanged(e);
	}
}
