package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FileTreeChooserUI;

/**
 * Menu listener that passes the tree view's popup file to the main window.
 */
class FileSelectListener implements ActionListener {

	final MainWindow owner;

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.openFile(((FileTreeChooserUI) this.owner.treeView.getUI()).getPopupFile());
	}

	FileSelectListener(MainWindow owner) {
		this.owner = owner;
	}
}
