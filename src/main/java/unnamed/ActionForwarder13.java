/*
 * Relays every action event, unchanged, to the refresh handler of the CompositionDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder13 implements ActionListener {
		
	public ActionForwarder13(CompositionDialog dialog) {
		this.target = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		target.onRefreshClicked(arg0);
	}
	
	public final CompositionDialog target;
}
