/*
 * Renders a table cell as a centered check box whose icon shows the mode of the photo at the same
 * row in the main window's photo list. Six icons are built once in the static block, one per mode
 * index 0 to 5. Each render call picks the icon for the row's mode and sets a tooltip for that
 * mode. Colors, enabled state and orientation follow the table. A border from UIManager marks the
 * focused cell, and an empty border with the same insets keeps unfocused cells the same size.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

public class CellIconRenderer extends JCheckBox implements TableCellRenderer {



    /**
     * The static block has already filled ICONS before any instance exists, so this starts as the
     * mode-0 icon.
     */
    public Icon currentIcon = ICONS[0];

    public CellIconRenderer() {

        setOpaque(true);
        setHorizontalAlignment(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.CENTER);

        Font font = getFont();
        // Scales the inherited font to the size UiScale reports, so cell text matches the rest of
        // the scaled UI.
        Font f = font.deriveFont(UiScale.getInstance().getDefaultSize());
        setFont(f);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object color, boolean selected, boolean focused, int row, int column) {

        if (table != null) {
            // With an empty list, or a row past the end of the list, the renderer is returned
            // unchanged and keeps the icon, colors and tooltip from the previous call.
            if (SolvaZoMain.mainWindow.getPhotoList().size() == 0)
                return this;

            if (row >= SolvaZoMain.mainWindow.getPhotoList().size())
                return this;


            // The mode becomes an index into ICONS, so it must lie in 0 to 5 or the lookup throws;
            // e.g. mode 3 selects ICONS[3].
            int i = Integer.valueOf(SolvaZoMain.mainWindow.getPhotoList().get(row).getMode());
            currentIcon = ICONS[i];
            // The same icon is set for every button state, so selecting, hovering, pressing or
            // disabling the cell never swaps the image.
            setIcon(currentIcon);
            setSelectedIcon(currentIcon);
            setDisabledIcon(currentIcon);
            setRolloverIcon(currentIcon);
            setRolloverSelectedIcon(currentIcon);
            setPressedIcon(currentIcon);
            setDisabledSelectedIcon(currentIcon);


            // Only modes 1 to 5 get a tooltip; mode 0 falls to default and clears it with null.
            switch (i) {

                case 1:
                    setToolTipText(StringDecoder4.decode((Object) ""));
                    break;
                case 2:
                    setToolTipText(XorTextDecoder.decode(""));
                    break;
                case 3:
                    setToolTipText(StringDecoder4.decode((Object) ""));
                    break;
                case 4:
                    setToolTipText(XorTextDecoder.decode(""));
                    break;
                case 5:
                    setToolTipText(StringDecoder4.decode((Object) ""));
                    break;
                default:
                    setToolTipText(null);
                    break;

            }


            setForeground(selected ? table.getSelectionForeground() : table
                    .getForeground());
            // Unselected cells always use a dark gray background instead of the table's own
            // background.
            setBackground(selected ? table.getSelectionBackground() : Color.DARK_GRAY);

            setEnabled(table.isEnabled());
            setComponentOrientation(table.getComponentOrientation());

            if (focused) {
                // The border is looked up once and cached in the field for later calls.
                if (selectedBorder == null) {
                    selectedBorder = UIManager.getBorder(XorTextDecoder.decode(""));
                }
                setBorder(selectedBorder);
            } else {
                // The empty border copies the focus border's insets, so content does not shift
                // when focus moves. If UIManager returns no border, emptyBorder stays null,
                // setBorder(null) is applied, and the lookup is tried again on the next call.
                if (emptyBorder == null) {
                    // Empty border with the same insets as the focus border
                    if (selectedBorder == null) {
                        selectedBorder = UIManager.getBorder(StringDecoder4.decode((Object) ""));
                    }
                    if (selectedBorder != null) {
                        Insets insets = selectedBorder.getBorderInsets(this);
                        emptyBorder = new EmptyBorder(insets);
                    }
                }
                setBorder(emptyBorder);
            }

            // The check box is ticked only when the cell value is Boolean.TRUE; null or any other
            // object leaves it unticked.
            setSelected(Boolean.TRUE.equals(color));

        }

        return this;
    }


    public Border selectedBorder;
    public Border emptyBorder;
    /**
     * One PolygonIcon per mode index 0 to 5, filled by the static block below.
     */
    public static final Icon[] ICONS = new PolygonIcon[6];

    static {
        for (int i = 0; i < ICONS.length; i++) {
            ICONS[i] = new PolygonIcon(i);
        }
    }


}
