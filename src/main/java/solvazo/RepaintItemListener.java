/*
 * Refreshes the main window's table whenever a watched item changes state.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RepaintItemListener implements ItemListener {
    final MainWindow window;

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        window.refreshTable();
    }

    RepaintItemListener(MainWindow mainWindow) {
        window = mainWindow;
    }
}
