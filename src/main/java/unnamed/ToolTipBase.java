package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hears a component's mouse presses and releases (where a popup menu may be asked for) and gives its tooltips.
 */
public abstract class ToolTipBase extends MouseAdapter {
	public abstract void handleMouse(MouseEvent event);

	public abstract String getToolTipText(MouseEvent event);

	@Override
	public void mousePressed(MouseEvent event) {
		// Press and release both go to handleMouse, because platforms differ in which one triggers
		// a popup.
		handleMouse(event);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		handleMouse(event);
	}
}
