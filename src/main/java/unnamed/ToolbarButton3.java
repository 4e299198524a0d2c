/*
 * A 40 by 40 dark toolbar button with an etched border and 2-pixel padding, whose mouse handling
 * is given to a ButtonMouseListener that receives the button.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class ToolbarButton3 extends JButton {

    static final Color BORDER_COLOR = new Color(80, 80, 80);
    static final Color BACKGROUND = new Color(65, 65, 65);

    public ToolbarButton3() {
        setPreferredSize(new Dimension(40, 40));
        // Content filling is off but the button stays opaque, so the plain background colour is
        // painted instead of the look-and-feel fill.
        setContentAreaFilled(false);
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        setBackground(BACKGROUND);
        setOpaque(true);
        addMouseListener(new ButtonMouseListener(this));
    }
}
