/*
 * Action handler that closes the dialog it was built with: it hides the dialog, then disposes it
 * to release its window resources.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogCloseListener implements ActionListener {
    final JDialog dialog;

    @Override
    public void actionPerformed(ActionEvent e) {
        this.dialog.setVisible(false);
        this.dialog.dispose();
    }

    DialogCloseListener(MainWindow owner, JDialog dialog) {
        this.dialog = dialog;
    }
}
