package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deactivates the owner's controller when an action is performed.
 *
 */
public class DisableOnClickListener implements ActionListener {
	public final WhiteBalancePanel owner;
	
	public DisableOnClickListener(WhiteBalancePanel wBP){
		owner = wBP;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.controller.setActive(false);
		

	}

}
