/*
 * When the settings window closes, the toggle is unselected and the main window updates the
 * settings window to match.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SettingsWindowListener extends WindowAdapter {
    final MainWindow window;

    @Override
    public void windowClosing(WindowEvent e) {
        window.settingsToggle.setSelected(false);
        window.updateSettingsWindow();
    }

    SettingsWindowListener(MainWindow mainWindow) {
        window = mainWindow;
    }
}
