/*
 * Button handler that shows or hides the main window's side panel and updates the button's icon to
 * match.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class VisibilityToggleListener implements ActionListener {
    final JButton button;
    final MainWindow owner;

    VisibilityToggleListener(MainWindow owner, JButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.getSidePanel().setVisible(!owner.getSidePanel().isVisible());
        // The icon is picked after the flip, so it reflects the new visibility: collapse when
        // shown, expand when hidden.
        button.setIcon(owner.getSidePanel().isVisible() ? owner.icons.collapseIcon : owner.icons.expandIcon);
    }
}
