/*
 * Refreshes the main window's table and repaints its header, so header changes also become
 * visible.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableRefreshListener implements ActionListener {
    final MainWindow window;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        window.refreshTable();
        window.table.getTableHeader()
              .repaint();
    }

    TableRefreshListener(MainWindow mainWindow) {
        window = mainWindow;
    }
}
