/*
 * Wraps another ActionListener so the component shows CursorUtil.busyCursor while the wrapped call
 * runs.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the busy cursor on a component while an action listener runs.
 */
public class CursorActionListener implements ActionListener {
	public final Component component;
	public final ActionListener listener;

	public CursorActionListener(Component component, ActionListener listener) {
		this.component = component;
		this.listener = listener;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Cursor before = component.getCursor();
		component.setCursor(CursorUtil.busyCursor);
		// The cursor saved before is restored in the finally block, so it comes back even if the
		// wrapped listener throws.
		try {
			listener.actionPerformed(e);
		} finally {
			component.setCursor(before);
		}
	}
}
