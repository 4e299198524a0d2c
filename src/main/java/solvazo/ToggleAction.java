/*
 * Toggles the main window when the action fires, but only while its canToggle check allows it.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction extends AbstractAction
{
	@Override
	public void actionPerformed(ActionEvent e) { if (frame.canToggle()) frame.toggle(); }

	public ToggleAction(MainWindow window) {
		super();
		frame=window;
		}
	final MainWindow frame;
	
}
