/*
 * Background task that runs the main window's maintenance routine on the worker thread and then
 * returns a completion text.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.RefreshText;

class MaintenanceWorker extends BackgroundTask<String, Void> {
	final MainWindow control;
	
	MaintenanceWorker(final MainWindow control, final String tabTitle, final String message, final boolean showProgress) {
		super(tabTitle, message, showProgress);
		this.control = control;
	}

	@Override
	protected String doInBackground() {
		control.runMaintenance();
		return RefreshText.text("");
	}
}
