/*
 * Passes each mouse click it receives, unchanged, to its dialog's onListMouseClick.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class FileListMouseListener extends MouseAdapter {
	public final FileListDialog owner;

	public FileListMouseListener(FileListDialog owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		owner.onListMouseClick(e);
	}
}
