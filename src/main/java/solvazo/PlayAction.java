/*
 * Named Swing action whose only effect is to call setPlaying(true) on its main window.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action to play back.
 */
class PlayAction extends AbstractAction {

	final MainWindow owner;

	PlayAction(MainWindow owner, String s) {
		super(s);

		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.setPlaying(true);
	}

}
