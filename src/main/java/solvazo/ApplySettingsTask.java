/*
 * Runs in the background for a PhotoSyncWorker. It applies settings to that worker's photos
 * through its owner, then sets syncing from the checkbox state, then clears the progress display
 * with zero counts.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.XorDecoderB;
import unnamed.XorDecoderC;

class ApplySettingsTask extends BackgroundTask<String, Void> {
	final PhotoSyncWorker owner;
	@Override
	protected String doInBackground() {
		owner.owner.applySettings(owner.photos, false);
		owner.owner.setSyncEnabled(owner.owner.syncCheckBox.isSelected());
		owner.owner.showProgress(XorDecoderC.xorDecode(""), "", 0, 0);
		return XorDecoderB.xorDecode("");
	}
	ApplySettingsTask(
			PhotoSyncWorker owner,
			String progressTitle,
			String progressMessage,
			boolean indeterminate) {
		super(progressTitle, progressMessage, indeterminate);
		this.owner = owner;
	}
}
