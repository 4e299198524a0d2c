/*
 * Passes each Swing action event it receives, unchanged, to the target's onAction method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder2 implements ActionListener{

	public final ActionTarget target;		
	@Override
	public void actionPerformed(ActionEvent e) {
		this.target.onAction(e);
	}
	public ActionForwarder2(ActionTarget target){
		this.target=target;
	}
}
