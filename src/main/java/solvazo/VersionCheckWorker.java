/*
 * Swing worker that fetches the current version, hands it to the app and refreshes the state. Any
 * failure, errors included, is logged, and the result text is still returned.
 */
package solvazo;

import javax.swing.SwingWorker;

import solvazo.version.Version;

import unnamed.MessageText;
import unnamed.VersionText;

class VersionCheckWorker extends SwingWorker<String, Void> {
	final MainWindow control;
	
	/**
	 * @see SwingWorker#doInBackground()
	 */
	@Override
	protected String doInBackground() {
		try {
			final Version version = control.fetchVersion();
			control.app.setVersion(version);
			control.refreshState();
		} catch (Throwable t) {
			Log.logError(MessageText.text((Object) ""), t);
		}
		return VersionText.text("");
	}
	
	VersionCheckWorker(final MainWindow control) {
		super();
		this.control = control;
	}
}
