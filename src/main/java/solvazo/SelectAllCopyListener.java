/*
 * Button handler that copies the whole contents of an output field.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.OutputTextField;

class SelectAllCopyListener implements ActionListener {
    final OutputTextField field;

    SelectAllCopyListener(MainWindow owner, OutputTextField field) {
        this.field = field;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Selecting everything first makes the full text the selection that the copy then takes.
        field.selectAll();
        field.copy();
    }
}
