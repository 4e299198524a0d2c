package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

/**
 * Takes the folder picked in the settings' folder dialog into the list of restricted folders and closes the dialog.
 */
public class ChosenFileListener implements ActionListener {

	final SettingsPanel owner;
	final JFileChooser chooser;
	final JDialog dialog;

	public ChosenFileListener(SettingsPanel owner, JFileChooser chooser, JDialog dialog) {
		this.owner = owner;
		this.chooser = chooser;
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		File folder = chooser.getSelectedFile() != null ? chooser.getSelectedFile() : chooser.getCurrentDirectory();
		if (folder != null && !owner.restrictedFoldersModel.contains(folder.getPath()))
			owner.restrictedFoldersModel.addElement(folder.getPath());
		dialog.dispose();
	}
}
