/*
 * Brightens a label's text colour while the mouse is over it, then restores the colour it had on
 * entry once the mouse leaves.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/** Lights a label up while the mouse is over it. */
public class LabelMouseHandler extends MouseAdapter {
    public final JLabel label;
    private Color normal;

    public LabelMouseHandler(JLabel label) {
        this.label = label;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        normal = label.getForeground();
        label.setForeground(normal.brighter());
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Skips an exit that had no entry before it, since no colour has been saved yet.
        if (normal != null)
            label.setForeground(normal);
    }
}
