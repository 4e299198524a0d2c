package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the start minute spinner's changes to the panel.
*/
public class StartMinuteChangeListener implements ChangeListener {
	public final TimeRangePanel ui;

	public StartMinuteChangeListener(TimeRangePanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Each change is passed on as is, with no filtering or coalescing here.
		ui.onSpinnerChanged(e);
	}
}
