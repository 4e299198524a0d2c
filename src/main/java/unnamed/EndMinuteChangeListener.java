package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the end minute spinner's changes to the panel.
*/
public class EndMinuteChangeListener implements ChangeListener {
	public final TimeRangePanel ui;

	public EndMinuteChangeListener(TimeRangePanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Calls the same handler as the end hour spinner; the event's source is the spinner that
		// changed.
		ui.onSpinnerChanged(e);
	}
}
