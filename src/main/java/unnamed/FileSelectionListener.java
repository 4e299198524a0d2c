/*
 * Enables the owner dialog's action button exactly when its file chooser reports one selected
 * file, and rechecks on every property change.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class FileSelectionListener implements PropertyChangeListener {
	public void propertyChange(PropertyChangeEvent event) {
		owner.actionButton.setEnabled(owner.fileChooser.getSelectedFiles().length == 1);
	}

	public final FileSelectionDialog owner;

	public FileSelectionListener(FileSelectionDialog owner) {
		this.owner = owner;
	}

}
