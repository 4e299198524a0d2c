package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* 
    Forwards the slider's mouse releases to the row.
*/
public class SliderMouseListener extends MouseAdapter {
	public final SliderRow ui;

	public SliderMouseListener(SliderRow ui) {
		this.ui = ui;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Only releases reach the row; the adapter's other mouse methods do nothing.
		ui.onMouseEvent(e);
	}
}
