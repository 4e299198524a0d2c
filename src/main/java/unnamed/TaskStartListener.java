/*
 * Starts a file-loading task in response to one specific property change from an ImportDialog.
 */
package unnamed;

import com.twelvemonkeys.util.convert.ConversionException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import solvazo.SolvaZoMain;
import solvazo.Messages;

public class TaskStartListener implements PropertyChangeListener {
    public final ImportDialog owner;

    public TaskStartListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        String name = event.getPropertyName();
        if (name.equals(ConversionException.H(""))) {
            // The count is reset for every matching event, even when the new value is null and no
            // task starts.
            this.owner.imageCount = 0;
            if (event.getNewValue() != null) {
                // An unfinished earlier worker is cancelled through the shared task runner before
                // its replacement is created and started.
                if (this.owner.dialog != null && !this.owner.dialog.isDone()) {
                    SolvaZoMain.mainWindow.taskRunner.cancelCurrent();
                }

                this.owner.dialog = new FileLoadWorker(this, com.drew.lang.aUX.H(""), Messages.translate(ConversionException.H("")), true, event);
                SolvaZoMain.mainWindow.taskRunner.start(this.owner.dialog);
            }
        }

    }
}
