/*
 * Named Swing action whose only effect, when triggered from a menu or button, is to call
 * collapsePanel(false) on the main window.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class HidePanelAction extends AbstractAction {
    final MainWindow owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.collapsePanel(false);
    }

    HidePanelAction(MainWindow owner, String title) {
        super(title);
        this.owner = owner;
    }
}
