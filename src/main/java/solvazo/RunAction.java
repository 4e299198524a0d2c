/*
 * Swing action with the given title that, when triggered, starts a run on the window by passing
 * true to startRun.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RunAction extends AbstractAction {
    final MainWindow window;

    RunAction(MainWindow d, String title) {
        super(title);
        window = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
                window.startRun(true);
    }
}
