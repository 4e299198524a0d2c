/*
 * Named Swing action that, when triggered, calls setEditable(false) on the main window.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction extends AbstractAction {
    final MainWindow owner;

    ResetAction(MainWindow owner, String title) {
        super(title);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.setEditable(false);
    }
}
