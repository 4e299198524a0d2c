/*
 * Background task that steps the main window's position slider through a list of indices at the
 * configured frame rate, optionally repeating. Afterwards it resets playback on the event thread.
 * The static playbackActive flag is false while stepping and true after a normal finish.
 */
package solvazo;

import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;

class PlaybackWorker extends BackgroundTask<String, Void> {
	final PlaybackController controller;
	final boolean loop;
	final int finalValue;
	final int start;
	final boolean repeat;
	final int end;
	final int[] indices;

	
	PlaybackWorker(final PlaybackController controller, final String tabTitle, final String message, final boolean showProgress,
			final int start, final int end, final boolean loop, final int[] indices, final boolean repeat, final int finalValue) {
		super(tabTitle, message, showProgress);
		this.controller = controller;
		this.start = start;
		this.end = end;
		this.loop = loop;
		this.indices = indices;
		this.repeat = repeat;
		this.finalValue = finalValue;
	}
	@Override
	protected String doInBackground() {
		int current;
		MainWindow.playbackActive = false;
		MainWindow.runOnEdt(new Runnable() {
			@Override
			public void run() {
				controller.owner.playButton.setEnabled(true);
			}
		});
		if (controller.owner.positionSlider.getValue() > start && controller.owner.positionSlider.getValue() < end)
			current = controller.owner.positionSlider.getValue();
		else
			current = start;
		do {
			// Each pass restarts at start when loop is set, and at the first index otherwise.
			current = loop ? start : 0;
			// A pass stops at the end of indices, on interruption or cancellation, or at the first
			// item that is not flagged in batch mode, or that has no preview otherwise.
			while (current < indices.length && !Thread.currentThread().isInterrupted() && !isCancelled() && (controller.owner.isBatchMode() ? controller.owner.getModel().get(indices[current]).isFlagged() : controller.owner.getModel().get(indices[current]).hasPreview())) {
				final int tempCurrent = current;
				MainWindow.runOnEdt(new Runnable() {
					@Override
					public void run() {
						controller.owner.positionSlider.setValue(indices[tempCurrent]);
					}
				});
				try {
					// At 25 fps the pause is 40 ms. A rate of zero throws ArithmeticException.
					Thread.sleep(1000 / LRTSettings.getInstance().playbackFps);
					++current;
				} catch (InterruptedException e) {
					// An interrupted sleep returns early, skipping the final block, so the slider
					// is never moved to finalValue.
					if (controller.owner.isPlaying()) {
						controller.owner.resetPlayback();
					}
					return de.schlichtherle.xml.COn.H("");
				}
			}
			current = start;
		} while (repeat);
		MainWindow.playbackActive = true;
		final boolean wouldRepeat = repeat;
		final int endValue = finalValue;
		MainWindow.runOnEdt(new Runnable() {
			@Override
			public void run() {
				if (!wouldRepeat && MainWindow.playbackActive)
					controller.owner.positionSlider.setValue(endValue);
				controller.owner.tabPane.setSelectedIndex(1);
				controller.owner.resetPlayback();
			}
		});
		
		return de.schlichtherle.xml.COn.H("");
	}
}
