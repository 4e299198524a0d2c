/*
 * Passes tab changes to the main window along with the tabbed pane that fired them.
 */
package solvazo;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {
    final MainWindow window;

    TabChangeListener(MainWindow mainWindow) {
        window = mainWindow;
    }

    @Override
    public void stateChanged(ChangeEvent ce) {
        // Events from any other source are ignored.
        if (ce.getSource() instanceof JTabbedPane) {
            JTabbedPane pane = (JTabbedPane) ce.getSource();
            window.onTabChanged(pane);
        }
    }
}
