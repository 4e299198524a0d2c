package unnamed;

import java.awt.event.ActionEvent;

/** A dialog's button actions, the target of the forwarders ActionForwarder15 (onButtonAction) and ForwardingActionListener5 (onClose). */
public interface ButtonDialog {
	void onButtonAction(ActionEvent e);

	/**
	 * onClose is the close action, apart from the other buttons.
	 */
	void onClose(ActionEvent e);
}
