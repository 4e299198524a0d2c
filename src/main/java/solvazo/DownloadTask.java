/*
 * Background task that streams an HTTP response into a file in 8192-byte chunks, reporting
 * progress in megabytes. If the byte total matches the expected size, the file becomes the cache
 * folder and the user is asked whether to exit. Otherwise the file is deleted. done() clears the
 * progress and, when openAfter is set, requests exit after a one-second pause.
 */
package solvazo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;

import javax.swing.JOptionPane;

import unnamed.BackgroundTask;
import unnamed.DownloadLabels;
import unnamed.DownloadText;
import unnamed.OptionDialog;

class DownloadTask extends BackgroundTask<String, Void> {

	final MainWindow mainFrame;

	final File destination;

	final HttpURLConnection connection;

	final long expectedSize;

	final boolean openAfter;

	@Override
	protected void done() {

		mainFrame.setDownloadProgress(DownloadText.decode(""), "", 0, 0);

		if (openAfter) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			SolvaZoMain.getInstance().requestExit();
		}
	}

	@Override
	protected Void doInBackground() throws Exception {

		BufferedInputStream dataStream = new BufferedInputStream(connection.getInputStream());

		FileOutputStream fileStream = null;

		fileStream = new FileOutputStream(this.destination);

		mainFrame.setStatusLine(Messages.translate(DownloadLabels.decode((Object) "")));
		long kzip = 0;

		try {

			int i = 0;
			byte[] buffer = new byte[8192];
			while ((i = dataStream.read(buffer, 0, buffer.length)) != -1) {

				// Thread.interrupted also clears the flag; stopping here leaves the total short of
				// the expected size, so the file is deleted below.
				if (Thread.interrupted()) {
					Log.log(DownloadText.decode(""));
					break;
				}

				fileStream.write(buffer, 0, i);

				kzip += i;

				// Both counts are whole megabytes by integer division, so 3,500,000 bytes of a
				// 10,000,000-byte download shows as 3 of 9.
				mainFrame.setDownloadProgress(DownloadLabels.decode((Object) ""), Messages.translate(DownloadText.decode("")) + "", (int) (kzip / 1024 / 1024), (int) (expectedSize / 1024 / 1024));
			}

		} finally {
			// Both streams are closed even when a read or write throws.
			dataStream.close();
			fileStream.close();
		}

		// an incomplete download is discarded
		if (kzip != expectedSize) {
			Log.log(DownloadLabels.decode((Object) ""));
			destination.delete();
		} else {
			SolvaZoMain.cacheFolder = destination;

			int result = -1;
			// The dialog runs on this worker thread; a yes answer schedules exit on the EDT after
			// a half-second pause.
			result = OptionDialog.show(this.mainFrame, Messages.translate(DownloadText.decode("")), Messages.translate(DownloadLabels.decode((Object) "")),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] { Messages.translate("YES"), Messages.translate("") }, Messages.translate(""));

			if (result == JOptionPane.YES_OPTION)
				MainWindow.runOnEdt(() -> {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
					}

					SolvaZoMain.getInstance().requestExit();
				});

		}

		MainWindow.runOnEdt(() -> {
			mainFrame.setDownloadProgress(DownloadLabels.decode((Object) ""), "", 0, 0);
		});

		return null;
	}

	DownloadTask(MainWindow mainFrame, String taskName, String taskDescription, boolean enableProgress, HttpURLConnection connection, File destination, long expectedSize, boolean openAfter) {
		super(taskName, taskDescription, enableProgress);
		this.mainFrame = mainFrame;
		this.connection = connection;
		this.destination = destination;
		this.expectedSize = expectedSize;
		this.openAfter = openAfter;
	}
}
