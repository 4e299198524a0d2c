/*
 * On a property change, the file chooser's tree renderer is reset, then the main window shows the
 * start path from settings.
 */
package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import solvazo.settings.LRTSettings;

import unnamed.FileTreeChooserUI;

class StartPathListener implements PropertyChangeListener {
    final MainWindow window;

    StartPathListener(MainWindow mainWindow) {
        window = mainWindow;
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        ((FileTreeChooserUI) window.getFileChooser()
                                   .getUI()).setTreeRenderer();
        // The path is read from settings at event time, so the latest value is used.
        window.showDirectory(new File(LRTSettings.getInstance().startpath));
    }
}
