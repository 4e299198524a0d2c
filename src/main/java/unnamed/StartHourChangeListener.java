package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/* 
    Forwards the start hour spinner's changes to the panel.
*/
public class StartHourChangeListener implements ChangeListener {
	public final TimeRangePanel ui;

	public StartHourChangeListener(TimeRangePanel ui) {
		this.ui = ui;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Each change is passed on as is, with no filtering here.
		ui.onSpinnerChanged(e);
	}
}
