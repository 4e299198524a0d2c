/*
 * Listens for hierarchy changes of a panel and, once that panel sits inside a Dialog that cannot
 * be resized, makes the dialog resizable.
 */
package solvazo;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.SwingUtilities;

import unnamed.PanelHost;

class DialogResizeListener implements HierarchyListener {

	final PanelHost component;

	DialogResizeListener(MainWindow owner, PanelHost component) {
		this.component = component;
	}

	@Override
	public void hierarchyChanged(HierarchyEvent e) {
		// This is null until the panel has a window ancestor, and the instanceof check also skips
		// that case.
		Window win = SwingUtilities.getWindowAncestor(component);
		if (win instanceof Dialog) {
			Dialog dialog = (Dialog) win;
			if (!dialog.isResizable()) {
				dialog.setResizable(true);
			}
		}
	}
};
