/*
 * Swing worker that builds the import dialog and enables the import and export menu items, then
 * writes a log line and returns a result text; its done() does nothing.
 */
package solvazo;

import com.twelvemonkeys.io.SubStream;

import javax.swing.SwingWorker;

import unnamed.ImportDialog;
import unnamed.ProjectText;

class CacheInitWorker extends SwingWorker<String, Void> {
    final MainWindow owner;

    CacheInitWorker(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    protected String doInBackground() {
        // invokeAndWait blocks this worker until the event thread has built the dialog and enabled
        // both menu items, so the log line and the return come after them.
        MainWindow.invokeAndWait(() -> {
            MainWindow.importDialog = new ImportDialog(owner);
            owner.menus.importItem.setEnabled(true);
            owner.menus.exportItem.setEnabled(true);
        });

        Log.log(SubStream.H(""));

        return ProjectText.decodeString("");
    }

    @Override
    protected void done() {
    }
}
