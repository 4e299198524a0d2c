/*
 * Forwards a file chooser's selection to the import dialog, reacting only to selected-file
 * changes.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/* 
    Forwards the dest chooser's property changes to the dialog.
*/
public class DestChangeListener implements PropertyChangeListener {
	public final ImportDialog ui;

	public DestChangeListener(ImportDialog ui) {
		this.ui = ui;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// Other property changes are ignored, and so is a cleared selection, whose new value is
		// null.
		if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName()) && e.getNewValue() != null)
			ui.onDestSelected((File) e.getNewValue());
	}
}
