/*
 * A grey JLabel with a 5-pixel empty border, text centred over its icon, size limits from 55x25 to
 * 65x40, a font scaled to UiScale's three-quarter size and a LabelMouseHandler attached.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import solvazo.UiScale;

public class ToolTipLabel extends JLabel {

    public ToolTipLabel(String nm) {
        this(nm, null);
    }

    public ToolTipLabel(String nm, String toolTip) {
        super(nm);
        // A null toolTip, as the one-argument constructor passes, leaves the label without a
        // tooltip.
        setToolTipText(toolTip);
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        setVerticalTextPosition(JLabel.CENTER);
        setHorizontalTextPosition(JLabel.CENTER);
        setMaximumSize(new Dimension(65, 40));
        setMinimumSize(new Dimension(55, 25));
        setForeground(new Color(150, 150, 150));
        Font currentFont = getFont();
        setFont(currentFont.deriveFont(UiScale.getInstance().getThreeQuarterSize()));

        addMouseListener(new LabelMouseHandler(this));
    }

}
