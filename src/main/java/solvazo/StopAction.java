/*
 * Named Swing action whose only effect is to call setRunning(false) on its main window.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StopAction extends AbstractAction {

	final MainWindow owner;

	StopAction(MainWindow owner, String s) {
		super(s);

		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.setRunning(false);
	}

}
