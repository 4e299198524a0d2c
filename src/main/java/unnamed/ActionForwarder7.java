/*
 * Passes every action event it receives straight to the owning RenderDialog's onClose method,
 * unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder7 implements ActionListener {
	public final RenderDialog owner;
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onClose(e);
	}

	public ActionForwarder7(RenderDialog renderDialog) {
		this.owner = renderDialog;
	}

}
