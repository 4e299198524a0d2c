/*
 * Background task that reloads the preview of each photo in the main window's list in turn,
 * updating progress and refreshing the window after each photo. The loop stops early on thread
 * interruption or cancellation, and any Throwable is logged instead of being propagated. When the
 * task finishes, the photo list is refreshed only if it was dirty when the task was built, the
 * status bar is set to mode 3 on the event thread, and the window is refreshed.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.SolvaZoMain;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

/**
 * Internal class to preview thread
 */

public class ImageLoadWorker extends BackgroundTask<String, Void> {
  public boolean refreshOnDone;
  public final SolvaZoMain owner;

  public ImageLoadWorker(SolvaZoMain _this, String text, String cancelText, boolean determinate) {
    super(text, cancelText, determinate);
    this.owner = _this;
    // Captured once at construction, so dirtiness that arises while the task runs does not trigger
    // the refresh in done.
    refreshOnDone = owner.mainWindow.getPhotos().isDirty();
  }

  @Override
  public void done() {
    if (refreshOnDone) {
      owner.mainWindow.refreshPhotos(owner.mainWindow.getPhotos(), true);
    }
    MainWindow.invokeLater(() -> owner.mainWindow.getStatusBar().setMode(3));
    owner.mainWindow.refresh();
  }

  @Override
  public String doInBackground() {
    try {
      int index = 0;
      while (true) {
        // The size is read again on every pass, so photos added or removed during the loop change
        // where it stops.
        if (index >= owner.mainWindow.getPhotos().size()) break;
        if (Thread.currentThread().isInterrupted() || isCancelled()) break;

        final int curr = index;
        final PhotoRecord photo = owner.mainWindow.getPhotos().get(curr);
        // The preview height is the width divided by 1.5: a width of 300 requests (int)(300 / 1.5)
        // = 200.
        photo.reloadPreview(owner.mainWindow.getPhotos(), LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F), true, curr);

        // The maximum is size minus 1, so the last photo reports progress equal to the maximum.
        owner.mainWindow.setProgress(StringTableD.decode(""), Messages.translate(BufferedImageFactory.H("")), curr,
            owner.mainWindow.getPhotos().size() - 1);
        owner.mainWindow.refresh();
        index++;
      }
      owner.mainWindow.setProgress(StringTableD.decode(""), "", 0, 0);
    } catch (Throwable t) {
      Log.logError(BufferedImageFactory.H(""), t);
    }

    return StringTableD.decode("");
  }
}
