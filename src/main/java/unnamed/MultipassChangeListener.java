package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the multipass box's changes to the panel.
*/
public class MultipassChangeListener implements ChangeListener {
	public final DeflickerPanel ui;

	public MultipassChangeListener(DeflickerPanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		ui.onMultipassChanged(e);
	}
}
