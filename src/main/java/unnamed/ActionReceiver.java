package unnamed;

import java.awt.event.ActionEvent;

/** The target of the forwarder ActionForwarder11. */
public interface ActionReceiver {
	void handleAction(ActionEvent e);
}
