/*
 * Tracks which file tree entry the mouse is over so the fade panel can draw hover feedback. The
 * hovered file and the time hovering began are stored on the main window.
 */
package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.File;

import unnamed.FileTreeChooserUI;

class HoverListener implements MouseMotionListener {
	int lastY;
	int lastX;
	final MainWindow control;
	

	HoverListener(MainWindow control) {
		this.control = control;
		lastY = 0;
	}

	@Override
	public void mouseDragged(final MouseEvent e) {
	}

	@Override
	public void mouseMoved(final MouseEvent e) {
		// The last position is stored only when both coordinates change, so a purely horizontal or
		// vertical move leaves it unchanged.
		if (e.getX() != lastX && e.getY() != lastY) {
			lastX = e.getX();
			lastY = e.getY();
		} 
		if (control.fileChooser.isShowing()) {
			final File file = ((FileTreeChooserUI)control.fileChooser.getUI()).getFileAt(e.getX(), e.getY());
			boolean exists = false;
			if (file != null) {
				final File m = new File(file.getPath() + File.separator + "");
				if (m.exists())
					exists = true;
			}
			if (exists) {
				// The hover time restarts only when a different existing file comes under the
				// mouse, so resting on one entry keeps its start time.
				if (control.hoverFile != file) {
					control.hoverFile = file;
					control.hoverTime = System.currentTimeMillis();
				}
			} else {
				// Leaving every entry also stamps a new time.
				control.hoverFile = null;
				control.hoverTime = System.currentTimeMillis();
			}
			control.fadePanel.repaint();
		} else {
			control.hoverFile = null;
			control.fadePanel.repaint();
		}

	}
}
