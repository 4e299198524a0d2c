package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFileChooser;

/**
 * In the settings' folder dialog, the folder the user goes into becomes the picked one.
 */
public class FolderChooserPropertyListener implements PropertyChangeListener {

	final SettingsPanel owner;

	public FolderChooserPropertyListener(SettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// Reacts only to folder changes. The new current folder becomes the selection, so the
		// selection follows navigation.
		if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(e.getPropertyName()))
			((JFileChooser) e.getSource()).setSelectedFile(((JFileChooser) e.getSource()).getCurrentDirectory());
	}
}
