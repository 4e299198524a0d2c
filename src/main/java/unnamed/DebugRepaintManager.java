/*
 * Passes every invalidation and dirty region on unchanged, after logging any that come from a
 * thread other than the event thread.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import solvazo.Log;

/**
 * For debugging: reports each repaint that is asked for off the event thread.
 */
public class DebugRepaintManager extends RepaintManager {

	@Override
	public synchronized void addInvalidComponent(JComponent component) {
		check(component);
		super.addInvalidComponent(component);
	}

	@Override
	public void addDirtyRegion(JComponent component, int x, int y, int w, int h) {
		check(component);
		super.addDirtyRegion(component, x, y, w, h);
	}

	/**
	 * The fresh Throwable records the caller's stack trace, which shows where the off-thread
	 * request came from.
	 */
	private void check(JComponent component) {
		if (!SwingUtilities.isEventDispatchThread())
			Log.debugError("Repaint off the event thread: " + component.getClass().getName(), new Throwable());
	}
}
