/*
 * Renders every list cell with one shared, opaque JLabel, which is restyled on each call from the
 * list's enabled state. The label shows the value's text, the main window's list icons and a
 * translated tooltip. A disabled list gets grey text, a darker background and the disabled icon;
 * an enabled list gets lighter text. The selection and focus flags are not consulted, so selected
 * cells look the same as the others.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import solvazo.SolvaZoMain;
import solvazo.Messages;

public class ItemCellRenderer extends DefaultListCellRenderer {

    /**
     * The same label is returned for every cell and JList paints it one cell at a time. Each call
     * must therefore set every property it relies on, or the previous cell's settings would carry
     * over.
     */
    private JLabel label = new JLabel();
    public final DataModel model;

    public ItemCellRenderer(DataModel m) {
        super();
        this.model = m;
        // Without opacity the label would not paint the background colors set for each cell.
        label.setOpaque(true);
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value,
            int arg2, boolean arg3, boolean arg4) {
        label.setHorizontalTextPosition(JLabel.LEFT);
        label.setIcon(SolvaZoMain.mainWindow.icons.listIcon);
        label.setDisabledIcon(SolvaZoMain.mainWindow.icons.listIconDisabled);
        // A null value makes toString throw here.
        label.setText(value
                .toString());
        label.setToolTipText(Messages.translate(TooltipStrings.decode("")));

        // The enabled state decides whether the label draws the normal icon or the disabled icon.
        label.setEnabled(list.isEnabled());

        if (!list.isEnabled()) {
            label.setForeground(new Color(95, 95, 95));
            label.setBackground(new Color(75, 75, 75));
            // The border is a one-pixel dark line with alpha 170 of 255, plus padding of 2 pixels
            // top and bottom and 9 pixels left and right.
            label
                    .setBorder(BorderFactory
                            .createCompoundBorder(
                                    BorderFactory.createLineBorder(new Color(40,
                                            40, 40, 170)), BorderFactory
                                            .createEmptyBorder(2, 9, 2, 9)));

        } else {

            label.setForeground(Color.LIGHT_GRAY);
            label.setBackground(new Color(85, 85, 85));
            label
                    .setBorder(BorderFactory
                            .createCompoundBorder(
                                    BorderFactory.createLineBorder(new Color(30,
                                            30, 30, 170)), BorderFactory
                                            .createEmptyBorder(2, 9, 2, 9)));
        }

        return label;
    }
}
