/*
 * Adapts Swing action events so that each one calls stepSliderUp on the DeflickerPanel2 held in
 * ui.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* 
    Forwards action events to the panel.
*/
public class ActionDelegate7 implements ActionListener {
	public final DeflickerPanel2 ui;
	
	public ActionDelegate7(DeflickerPanel2 ui){
		this.ui = ui;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		ui.stepSliderUp(e);
	}
}
