/*
 * Background task that unlocks the main window off the event thread. When it finishes, it asks the
 * main object to exit the application.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.CacheText;

class CacheClearWorker extends BackgroundTask<String, Void> {
    final SolvaZoMain main;

    CacheClearWorker(SolvaZoMain main, String name, String caption, boolean canCancel) {
        super(name, caption, canCancel);

        this.main = main;
    }

    @Override
    protected String doInBackground() {
        SolvaZoMain.mainWindow.setLocked(false);

        return CacheText.decodeString("");
    }

    @Override
    protected void done() {
        main.performExit();
    }
}
