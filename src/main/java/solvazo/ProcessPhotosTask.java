/*
 * Queues a render job into a PhotoRange for each selected photo, then waits for the range to
 * finish. Row indices at or past the table's row count are dropped, and photos whose source file
 * is missing are skipped. If the thread is interrupted, the task is cancelled or finish reports
 * failure, every photo's vibrance, frame number, exposure offset and highlight level are set to
 * null. The finally block flushes the render context, clears the progress display and refreshes
 * the UI.
 */
package solvazo;

import java.util.Vector;

import solvazo.photo.PhotoRecord;

import unnamed.BackgroundTask;
import solvazo.PhotoRange;
import unnamed.XorDecoderA;
import unnamed.XorDecoderB;

class ProcessPhotosTask extends BackgroundTask<String, Void> {
	final MainWindow owner;

	ProcessPhotosTask(
			MainWindow owner,
			String progressTitle,
			String progressMessage,
			boolean indeterminate) {
		super(progressTitle, progressMessage, indeterminate);
		this.owner = owner;
	}

	@Override
	protected String doInBackground() {
		PhotoRange photoRange = new PhotoRange(XorDecoderA.xorDecode(""));
		try {
			Vector<PhotoRecord> stack;
			int[] selectedRows = owner.getPhotoTable().getSelectedPhotoRows();
			stack = new Vector<PhotoRecord>(selectedRows.length);
			for (int i = 0; i < selectedRows.length; i++) {
				if (selectedRows[i] < owner.getPhotoTable().getRowCount()) {
					stack
							.add(owner.getPhotos().get(
									selectedRows[i]));
				}
			}
			// An owner cancel request ends the loop without throwing, so finish is still called on
			// the jobs queued so far.
			while (stack.size() > 0 && !owner.isCancelRequested()) {
				if (Thread.currentThread().isInterrupted() || this.isCancelled())
					throw new InterruptedException();
				// first in queue
				PhotoRecord targetPhoto = stack.get(0);
				if (targetPhoto.getSourceFile().exists()) {
					// render photo
					photoRange.add(new ThumbnailTask(this, getTitle(), targetPhoto.getName(), true, photoRange, targetPhoto, stack.size()),
							stack.size());
				}
				stack.remove(0);
			}
			stack.clear();
			if (!photoRange.finish(true)){
				throw new InterruptedException();
			}
		} catch (InterruptedException e1) {
			Log
					.log(XorDecoderA.xorDecode(""));
			for (int i = 0; i < owner.getPhotos().size(); i++) {
				PhotoRecord pi = owner.getPhotos().get(i);
				pi.setVibrance(null);
				pi.setFrameNumber((Double) null);
				pi.setExposureOffset((Double) null);
				pi.setHighlightLevel((Double) null);
			}
		} finally {
			owner.renderer.getRenderContext().flush();
			owner.showProgress(XorDecoderB.xorDecode(""), "", 0, 0);
			owner.refreshUi();
		}
		return XorDecoderB.xorDecode("");
	}
}
