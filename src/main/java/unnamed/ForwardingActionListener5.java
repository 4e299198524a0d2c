/*
 * Action listener that hands each action event to the target dialog's onClose method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener5 implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e)
	{
		target.onClose(e);
	}
	public final ButtonDialog target;
	public ForwardingActionListener5(ButtonDialog target)
	{
		this.target = target;
	}

}
