/*
 * Passes the main window's closing event to its exit handler, which decides how the application
 * exits.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
    final MainWindow window;

    WindowCloseListener(MainWindow mainWindow) {
        window = mainWindow;
    }

    @Override
    public void windowClosing(WindowEvent windowEvent) {
        window.exitHandler.exit();
    }
}
