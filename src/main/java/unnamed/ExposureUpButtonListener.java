package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the exposure up button's clicks to the panel: that button steps the exposure slider down.
*/
public class ExposureUpButtonListener implements ActionListener {
	public final AdjustmentSlidersPanel ui;

	public ExposureUpButtonListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The up button calls the step down; swapping the call reverses the button's effect on the
		// slider.
		ui.stepExposureDown(e);
	}
}
