/*
 * Sends every action event to cut on the EditPopupTextArea it was built with, and does not read
 * the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CutActionListener implements ActionListener {

    public final EditPopupTextArea cutTarget;

    @Override
    public void actionPerformed(ActionEvent e) {
        cutTarget.cut();
    }

    public CutActionListener(EditPopupTextArea cutTarget) {
        this.cutTarget = cutTarget;
    }
}
