/*
 * Passes every action event, unchanged, to the increaseTransition method of the CompositionDialog
 * fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DocActionListener implements ActionListener {
	public final CompositionDialog handler;
	
	@Override
	public void actionPerformed(final ActionEvent e) {
		handler.increaseTransition(e);
	}
	
	public DocActionListener(final CompositionDialog handler) {
		this.handler = handler;
	}
}
