/*
 * Sends each loss of focus, with its event, to the owning import dialog's width check.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class WidthFocusListener extends FocusAdapter {
	public final ImportDialog owner;

	public WidthFocusListener(ImportDialog owner) {
		this.owner = owner;
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.validateWidth(e);
	}
}
