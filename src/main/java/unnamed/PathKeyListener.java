/*
 * Forwards every key release it hears to its owning ImportDialog's onPathKeyTyped, which does the
 * handling.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class PathKeyListener extends KeyAdapter {
	public final ImportDialog owner;

	public PathKeyListener(ImportDialog owner) {
		this.owner = owner;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		owner.onPathKeyTyped(e);
	}
}
