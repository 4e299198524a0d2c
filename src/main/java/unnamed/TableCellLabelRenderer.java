/*
 * Styles one reused JLabel on each call, either as a header cell (row -1) or as a body cell, then
 * sets its text from the value and its alignment from the column.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import solvazo.ColorPalette;
import solvazo.SolvaZoMain;

/**
 * Renders table cells as labels.
 */
public class TableCellLabelRenderer extends JLabel implements TableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (row == -1) {
            setFont(SolvaZoMain.mainWindow.headerFont.deriveFont(Font.ITALIC));
            setForeground(new Color(180, 180, 180));
            setOpaque(false);
        } else {
            setFont(SolvaZoMain.mainWindow.tableFont);
            setForeground(ColorPalette.lightGrayColor);
            // Opaque only when selected, so the gray background shows just for selected cells.
            setOpaque(isSelected);
            setBackground(new Color(80, 80, 80));
        }
        setText(value.toString());
        //Set the alignment depending on the column
        if (column > 0) {
            setHorizontalAlignment(SwingConstants.CENTER);
        } else {
            setHorizontalAlignment(SwingConstants.LEFT);
        }
        // The same label is returned for every cell, so each call must reset font, colors,
        // opacity, text and alignment.
        return this;
    }
}
