/*
 * Background task that reloads the main window's data by calling refreshData on the worker thread,
 * then returns a result text.
 */
package solvazo;

import unnamed.BackgroundTask;

class RefreshWorker extends BackgroundTask<String, Void> {
	final MainWindow control;
	
	RefreshWorker(final MainWindow control, final String tabTitle, final String message, final boolean showProgress) {
		super(tabTitle, message, showProgress);
		this.control = control;
	}

	@Override
	protected String doInBackground() {
		control.refreshData();
		return com.drew.lang.AUX.H("");
	}
}
