/*
 * Background task that loads one slot for every photo in the list. When the chosen column lies in
 * the crop range, it loads all six crop slots instead. After each slot it asks the EDT to redraw
 * that column, column 1 and the preview. A FlagException stops the work and shows a warning, and
 * progress and controls are reset afterwards either way.
 */
package solvazo;

import solvazo.photo.PhotoRecord;

import unnamed.BackgroundTask;
import unnamed.FlagException;
import unnamed.OffsetTaskLabels;
import unnamed.OffsetTaskText;

class ApplyOffsetTask extends BackgroundTask<String, Void> {

	final MainWindow mainFrame;
	final int startIndex;
	final boolean onlyUnprocessed;

	@Override
	public String doInBackground() {
		// The column index minus the dynamic offset gives the slot index; when it equals, say,
		// CROP_BASE + 2, the range below widens to CROP_BASE through CROP_BASE + 5.
		int setIndex = startIndex - PhotoTableModel.dynamicColumnOffset, from = setIndex, to = setIndex;

		if (setIndex >= PhotoRecord.CROP_BASE && setIndex <= PhotoRecord.CROP_BASE + 5) {
			from = PhotoRecord.CROP_BASE;
			to = PhotoRecord.CROP_BASE + 5;
		}

		try {
			for (int j = from; j <= to; j++) {
				for (int i = 0; i < mainFrame.getPhotoList().size(); i++) {

					mainFrame.setProgress(OffsetTaskLabels.decode(""), Messages.translate(OffsetTaskText.decode("")), i, mainFrame.getPhotoList().size() - 1);

					// With onlyUnprocessed set, photos whose slot is already loaded are left as
					// they are.
					if (onlyUnprocessed) {
						if (!mainFrame.getPhotoList().get(i).isSlotLoaded())
							mainFrame.getPhotoList().get(i).loadSlot(j);
					} else
						mainFrame.getPhotoList().get(i).loadSlot(j);
				}

				final int ii = j;

				// update column display
				MainWindow.runOnEdt(() -> {
					((PhotoTableModel) mainFrame.table.getModel()).fireColumnUpdated(ii + PhotoTableModel.dynamicColumnOffset);
					((PhotoTableModel) mainFrame.table.getModel()).fireColumnUpdated(1);
					mainFrame.getPreviewPanel().repaint();
				});
			}

		} catch (FlagException e) {
			Log.info("" + e.getMessage());
			mainFrame.showWarning(Messages.translate(OffsetTaskLabels.decode("")), Messages.translate(OffsetTaskText.decode("")));
		}

		mainFrame.setProgress(OffsetTaskLabels.decode(""), "", 0, 0);

		mainFrame.refreshView();
		mainFrame.updateControls();

		return null;
	}

	ApplyOffsetTask(MainWindow mainFrame, String taskName, String taskDescription, boolean enableProgress, int startIndex, boolean onlyUnprocessed) {
		super(taskName, taskDescription, enableProgress);
		this.mainFrame = mainFrame;
		this.startIndex = startIndex;
		this.onlyUnprocessed = onlyUnprocessed;
	}

}
