package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the end hour spinner's changes to the panel.
*/
public class EndHourChangeListener implements ChangeListener {
	public final TimeRangePanel ui;

	public EndHourChangeListener(TimeRangePanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// The end minute spinner's listener calls the same handler on the panel.
		ui.onSpinnerChanged(e);
	}
}
