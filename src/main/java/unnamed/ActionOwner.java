package unnamed;

import java.awt.event.ActionEvent;

/** The target of the forwarder ActionDelegate2. */
public interface ActionOwner {
	void handleAction(ActionEvent e);
}
