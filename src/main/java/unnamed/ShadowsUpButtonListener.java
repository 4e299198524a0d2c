package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards the shadows up button's clicks to the panel.
*/
public class ShadowsUpButtonListener implements ActionListener {
	public final AdjustmentSlidersPanel ui;

	public ShadowsUpButtonListener(AdjustmentSlidersPanel ui) {
		this.ui = ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each action event steps once; nothing here limits how far the value goes.
		ui.stepShadowsUp(e);
	}
}
