/*
 * Checks that ButtonClickAction, fired with a panel as the event source, finds and clicks a button
 * labelled "Yes". That button sits in a sibling panel of the same dialog's content pane.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class ButtonClickActionTest {

	@Test
	void clicksAButtonInANestedPanelFollowedByAnotherPanel() {
		JDialog dialog = new JDialog();
		try {
			JPanel buttons = new JPanel();
			JButton yes = new JButton("Yes");
			AtomicBoolean clicked = new AtomicBoolean();
			yes.addActionListener(e -> clicked.set(true));
			buttons.add(yes);
			JPanel after = new JPanel();
			dialog.getContentPane().add(buttons);
			dialog.getContentPane().add(after);
			// The event comes from the panel added after the button's panel, so the button is only
			// found by looking beyond the source component.
			new ButtonClickAction("Yes").actionPerformed(new ActionEvent(after, ActionEvent.ACTION_PERFORMED, null));
			assertTrue(clicked.get());
		} finally {
			dialog.dispose();
		}
	}
}
