/*
 * Passes each key release, but not key presses, to the owner's onKeyTyped handler.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class PresetNameKeyListener extends KeyAdapter {
	public final RenderDialog owner;

	public PresetNameKeyListener(RenderDialog owner) {
		this.owner = owner;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		owner.onKeyTyped(e);
	}
}
