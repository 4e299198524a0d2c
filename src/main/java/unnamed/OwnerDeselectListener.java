package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action handler that clears the owner panel's sepia checkbox on every event, whatever the event's
 * source or command.
 */
public class OwnerDeselectListener implements ActionListener {
	public final OptionsPanel owner;

	public OwnerDeselectListener(OptionsPanel owner) {
		this.owner = owner;
	}

	@Override
    public void actionPerformed(final ActionEvent e) {
		this.owner.getSepiaBox().setSelected(false);
	}
}
