package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Shows the chooser's new folder in its tree (not while the tree itself moves).
 */
public class ChooserPropertyListener implements PropertyChangeListener {
	public final FileTreeChooserUI owner;

	public ChooserPropertyListener(FileTreeChooserUI owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// A null new value and a missing tree are skipped; the cast expects this property to hold
		// a File.
		if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(e.getPropertyName()) && e.getNewValue() != null
				&& owner.getTree() != null && owner.followsChooser)
			owner.showDirectory((File) e.getNewValue(), false, false);
	}
}
