package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the speed combo's selection changes to the dialog.
*/
public class SpeedComboListener implements ItemListener {
	public final RenderDialog ui;

	public SpeedComboListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		ui.onItemChanged(e);
	}
}
