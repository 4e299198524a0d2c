package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the start label's mouse clicks to the panel.
*/
public class ClickListenerAdapter extends MouseAdapter {
	public final TimeRangePanel ui;

	public ClickListenerAdapter(TimeRangePanel ui) {
		this.ui = ui;
	}

	/**
	 * Only clicks are passed on; other mouse events keep MouseAdapter's empty handlers.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		ui.onStartLabelClicked(e);
	}
}
