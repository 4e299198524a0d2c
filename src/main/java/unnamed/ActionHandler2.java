package unnamed;

import java.awt.event.ActionEvent;

/**
 * The target of the forwarders ActionDelegate5 (onBrightnessStep), ActionForwarder10 and
 * DelegatingActionListener4 (onAction); in the build, the name ActionHandler is the project list.
 */
public interface ActionHandler2 {
	void onBrightnessStep(ActionEvent e);

	void onAction(ActionEvent e);
}
