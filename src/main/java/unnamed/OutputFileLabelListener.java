/*
 * Forwards each mouse click it receives to the owning RenderDialog's onMouseClicked, keeping no
 * state of its own.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class OutputFileLabelListener extends MouseAdapter {
	public final RenderDialog owner;

	public OutputFileLabelListener(RenderDialog owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		owner.onMouseClicked(e);
	}
}
