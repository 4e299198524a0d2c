/*
 * Swing action, labelled with the given name, that on every trigger calls
 * EditPopupTextArea.copySelection for its owner and ignores the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that delegates to its owner.
 */
public class DelegatingAction extends AbstractAction {

	public final EditPopupTextArea owner;
	
	public DelegatingAction(EditPopupTextArea owner, String name) {
		super(name);
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
	  EditPopupTextArea.copySelection(owner);
	}
}
