package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.photo.PhotoRecord;

/**
 * Internal class to preview thread
 */

public class ImageLoadWorker extends BackgroundTask<String, Void> {
  public boolean refreshOnDone;
  public final PreviewController owner;

  public ImageLoadWorker(PreviewController _this, String text, String cancelText, boolean determinate) {
    super(text, cancelText, determinate);
    this.owner = _this;
    refreshOnDone = owner.mainWindow.getPhotos().isRefreshNeeded();
  }

  @Override
  public void done() {
    if (refreshOnDone) {
      owner.refreshPreviews(true);
    }
    MainWindow.invokeLater(() -> owner.mainWindow.getViewer().setMode(3));
    owner.mainWindow.refresh();
  }

  @Override
  public String doInBackground() {
    try {
      int index = 0;
      while (true) {
        if (index >= owner.mainWindow.getPhotos().size()) break;
        if (Thread.currentThread().isInterrupted() || isCancelled()) break;

        final int curr = index;
        final PhotoRecord photo = owner.mainWindow.getPhotos().get(curr);
        photo.buildPreviewAndCache();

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
