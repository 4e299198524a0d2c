/*
 * Swing action with the given title that starts the window's export background task when
 * triggered.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ExportAction extends AbstractAction {
    final MainWindow window;

    ExportAction(MainWindow d, String title) {
        super(title);
        window = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        window.exportTask.start();

    }
}
