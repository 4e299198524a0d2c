package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** Picks the mouse events that belong to a popup menu rather than to the table. */
public class PopupFilter {

	/** Right-button events and popup triggers: the table must not select on them. */
	public static boolean shouldIntercept(MouseEvent e) {
		// isPopupTrigger fires on press on some platforms and on release on others. The
		// right-button test covers the other event.
		return e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e);
	}

	public static String decode(Object s) {
		// A value that is not a String throws ClassCastException. null passes through.
		return (String) s;
	}
}
