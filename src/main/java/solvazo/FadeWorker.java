/*
 * Background task that plays a fade on the main frame's fade panel. It marks the fade button
 * selected, queues fifty alpha steps, then clears the button. Finally it restores full opacity,
 * resets the settings step to 1 and refreshes the display.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.CompleteText;

class FadeWorker extends BackgroundTask<String, Void> {
	final PhotoLoadTask2 loadTask;

	FadeWorker(final PhotoLoadTask2 loadTask, final String tabTitle, final String message, final boolean showProgress) {
		super(tabTitle, message, showProgress);
		this.loadTask = loadTask;
	}
	
	@Override
	protected String doInBackground() {
		MainWindow.runOnEdt(new Runnable() {
			@Override
			public void run() {
				loadTask.mainFrame.fadeButton.setSelected(true);
			}
		});
		// The queued steps are not awaited, and alpha falls by 0.02 per step: 1.0 at d = 0, 0.5 at
		// d = 25 and 0.02 at d = 49.
		for (int i = 0; i < 50; i++) {
			final int d = i;
			MainWindow.runLater(new Runnable() {
				public void run() {
					final float alpha = 1 - (d / 50.0f);
					loadTask.mainFrame.fadePanel.setAlpha(alpha);
					loadTask.mainFrame.fadePanel.repaint();
				}
			});
		}
		MainWindow.runOnEdt(new Runnable() {
			@Override
			public void run() {
				loadTask.mainFrame.fadeButton.setSelected(false);
			}
		});
		loadTask.mainFrame.fadePanel.setAlpha(1);
		loadTask.mainFrame.getModel().getSettings().setStep(1);
		loadTask.mainFrame.refreshDisplay();
		
		return CompleteText.text("");
	}
}
