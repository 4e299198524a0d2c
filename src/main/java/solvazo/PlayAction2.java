/*
 * Swing action that, when triggered, has the owning main window start playback with the flag set
 * to true.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PlayAction2 extends AbstractAction {
    final MainWindow window;

    @Override
    public void actionPerformed(ActionEvent e) {
        window.startPlayback(true);
    }

    PlayAction2(MainWindow mainWindow, String name) {
        super(name);
        window = mainWindow;
    }
}
