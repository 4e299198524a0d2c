package solvazo;

import com.twelvemonkeys.xml.XMLSerializer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FileTreeChooserUI;

/**
 * Popup listener that shows a message with the path of the file selected in
 * the tree view.
 */
class PathDisplayListener implements ActionListener {
	final MainWindow owner;

	@Override
	public void actionPerformed(ActionEvent event) {
		File file = ((FileTreeChooserUI) this.owner.treeView.getUI()).getPopupFile();
		this.owner.showMessage(XMLSerializer.H(""),
				"<html><b>Path:</b> " + file.getPath() + "" + file.getName() + "");
	}

	PathDisplayListener(MainWindow owner) {
		this.owner = owner;
	}
}
