/*
 * Background task that has the timelapse processor convert a folder. In done() it reloads the
 * file, refreshes the whole window when the mode state allows, writes a marker file if asked to,
 * and clears the progress display.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.MarkerFile;
import unnamed.MarkerText;
import unnamed.SaveText;

class SaveWorker extends BackgroundTask<String, Void> {
    final boolean refresh;
    final boolean notify;
    /**
     * Holds the constructor's s argument, not the task name passed to the superclass; it labels
     * the progress display in done().
     */
    final String name;
    final File file;
    final boolean flag;

    final TimelapseProcessor owner;

    SaveWorker(TimelapseProcessor owner, String name, String caption, boolean canCancel,
               String s, File file, boolean f, boolean refresh, boolean notify) {
        super(name, caption, canCancel);
        this.owner = owner;
        this.name = s;
        this.file = file;
        this.flag = f;
        this.refresh = refresh;
        this.notify = notify;
    }

    @Override
    protected String doInBackground() {
        this.owner.convertFolder(this.name, this.file, this.flag, this.refresh, this.notify);
        return SaveText.decodeString("");
    }

    @Override
    protected void done() {
        owner.app.reloadFile(file, false);
        // The window is refreshed only when no mode change is pending, the state is 0 and fallback
        // is off.
        if (!MainWindow.modeState.isPending() && MainWindow.modeState.getState() == 0 && !MainWindow.modeState.isFallbackEnabled()) {
            SolvaZoMain.mainWindow.refreshAll();
        }

        // The same notify flag is also passed to convertFolder in the background step.
        if (notify) {
            MarkerFile.writeMarker(this.file, MarkerText.decodeString(""), SaveText.decodeString(""));
        }

        owner.app.showProgress(name, "", 0, 0);
    }
}
