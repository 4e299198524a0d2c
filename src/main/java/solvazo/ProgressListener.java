/*
 * Copies each progress property change into the shared progress bar and ignores other properties.
 * A null progress value would fail when unboxed.
 */
package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ProgressListener implements PropertyChangeListener {
	ProgressListener(final MainWindow control) {
	}
	
	public void propertyChange(final PropertyChangeEvent evt) {
		if ("progress" == evt.getPropertyName()) {
			final int progress = (Integer) evt.getNewValue();
			MainWindow.progressBar.setValue(progress);
		}
	}
}
