/*
 * When the window is closing, calls the dialog's closeDialog with null instead of the event.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class FileListWindowListener extends WindowAdapter {
	public final FileListDialog owner;

	public FileListWindowListener(FileListDialog owner) {
		this.owner = owner;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		owner.closeDialog(null);
	}
}
