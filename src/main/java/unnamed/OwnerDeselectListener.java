package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OwnerDeselectListener implements ActionListener {
	public final OptionsPanel2 owner;

	public OwnerDeselectListener(OptionsPanel2 owner) {
		this.owner = owner;
	}

	@Override
    public void actionPerformed(final ActionEvent e) {
		this.owner.checkBox.setSelected(false);
	}
}
