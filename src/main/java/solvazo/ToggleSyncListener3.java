/*
 * Copies the selected state of the toggle that fired the event onto the compare panel's sync
 * toggle.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener3 implements ActionListener {
    final MainWindow window;

    ToggleSyncListener3(MainWindow mainWindow) {
        window = mainWindow;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        JToggleButton leftButton = (JToggleButton) ae.getSource();
        JToggleButton rightButton = window.getComparePanel()
                                          .getSyncToggle();

        // Updating only on a difference avoids a redundant event and stops a loop if the other
        // toggle mirrors back.
        if (leftButton.isSelected() != rightButton.isSelected()) {
            rightButton.setSelected(leftButton.isSelected());
        }
    }
}
