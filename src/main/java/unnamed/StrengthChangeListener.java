package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the strength slider's changes to the panel.
*/
public class StrengthChangeListener implements ChangeListener {
	public final DeflickerPanel2 ui;

	public StrengthChangeListener(DeflickerPanel2 ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Every change event is passed on unfiltered; the panel decides what to do.
		ui.strengthChanged(e);
	}
}
