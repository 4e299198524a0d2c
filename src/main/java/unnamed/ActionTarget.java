package unnamed;

import java.awt.event.ActionEvent;

/** The target of the forwarders ActionDelegate, ActionForwarder18 (handleAction) and ActionForwarder2 (onAction). */
public interface ActionTarget {
	void handleAction(ActionEvent e);

	void onAction(ActionEvent e);
}
