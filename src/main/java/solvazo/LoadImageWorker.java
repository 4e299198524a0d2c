/*
 * Background task that recomputes column values for a photo list. It then updates the views and
 * the status, and selects the second tab.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.BackgroundTask;
import unnamed.ValueSmoother;
import unnamed.Indent;
import unnamed.SaveText;

class LoadImageWorker extends BackgroundTask<String, Void> {
	final PhotoList photos;
	final MainWindow control;
	final ValueSmoother curveType;
	
	LoadImageWorker(final MainWindow control, final String tabTitle, final String message, final boolean showProgress, final PhotoList photos, final ValueSmoother curveType) {
		super(tabTitle, message, showProgress);
		this.control = control;
		this.photos = photos;
		this.curveType = curveType;
	}
	
	protected String doInBackground() {
		try {
			// -1 is passed as the third argument. Any Throwable raised here is logged, and the
			// view updates below still run.
			control.app.updateColumnValues(photos, curveType, -1);
		} catch (Throwable t) {
			Log.logError(SaveText.text((Object) ""), t);
		}
		control.updateViews();
		control.showStatus(Indent.text(""), "", 0, 0);
		SolvaZoMain.mainWindow.getTabPane().setSelectedIndex(1);
		return SaveText.text((Object) "");
	}
}
