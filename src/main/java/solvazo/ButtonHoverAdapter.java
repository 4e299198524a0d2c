/*
 * Gives a button hover feedback. It sets a slightly lighter background while the mouse is over the
 * button and restores the darker shade when the mouse leaves.
 */
package solvazo;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class ButtonHoverAdapter extends MouseAdapter {
    final JButton button;
    ButtonHoverAdapter(MainWindow d, JButton button) {
        this.button =button;
    }
    @Override
    public void mouseExited( MouseEvent e ) {
        button.setBackground(new Color(55, 55, 55));
    }
    @Override
    public void mouseEntered( MouseEvent e ) {
        button.setBackground(new Color(60, 60, 60));
    }
}
