/*
 * Background task that resets and redraws the main window. Then, on the event thread, it
 * re-enables the apply button and clears the smooth and flag checkboxes.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.ReadyText;

class RefreshViewWorker extends BackgroundTask<String, Void> {
	final MainWindow control;
	/** Whether to enable the settings and view controls when done */
	final boolean enableControls;
	
	RefreshViewWorker(final MainWindow control, final String tabTitle, final String message, final boolean showProgress, final boolean enableControls) {
		super(tabTitle, message, showProgress);
		this.control = control;
		this.enableControls = enableControls;
	}

	@Override
	protected String doInBackground() {
		control.resetState();
		control.updateControls();
		control.refreshDisplay();
		final boolean enable = enableControls;
		MainWindow.runOnEdt(new Runnable() {
			@Override
			public void run() {
				control.controlPanel.applyButton.setEnabled(true);
				// Only when enableControls is set are the settings and view re-enabled and the
				// default radio reselected.
				if (enable) {
					control.setSettingsEnabled(true);
					control.setViewEnabled(true);
					control.getSettingsPanel().getDefaultRadio().setSelected(true);
				}
				// Each box is cleared only if it is selected, so a box that is already clear is
				// left untouched.
				if (control.getSettingsPanel().getSmoothCheck().isSelected())
					control.getSettingsPanel().getSmoothCheck().setSelected(false); // Force to off
				if (control.getSettingsPanel().getFlagCheck().isSelected())
					control.getSettingsPanel().getFlagCheck().setSelected(false); // Force to off
			}
		});
		return ReadyText.text("");
	}
}
