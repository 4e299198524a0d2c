/*
 * Named Swing action that, when triggered, calls setPanelShown(true) on the main window.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ShowPanelAction extends AbstractAction {
    final MainWindow owner;

    ShowPanelAction(MainWindow owner, String title) {
        super(title);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.setPanelShown(true);
    }
}
