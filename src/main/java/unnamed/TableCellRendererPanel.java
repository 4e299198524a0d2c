/*
 * Swing table cell renderer that stacks a label above an optional check box on a dark grey panel.
 * getTableCellRendererComponent returns this same panel for every cell, so each call rewrites the
 * label text, label colour and panel background, keyed by the model column. The check box state is
 * driven through setChecked, toggle, select and deselect, and listeners added through
 * addItemListener see those changes.
 */
package unnamed;

import com.twelvemonkeys.util.FilterIterator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import solvazo.ColorPalette;
import solvazo.SolvaZoMain;
import solvazo.PhotoTableModel;
import solvazo.UiScale;
import solvazo.photo.PhotoRecord;

/**
 * Renderer which encapsulates a <code>JLabel</code> and a <code>JCheckBox</code>
 *
 */
public class TableCellRendererPanel extends JPanel implements TableCellRenderer {
    public JLabel           label;
    public JCheckBox        checkBox;
    /**
     * Set once from the constructor argument; only toggle consults it.
     */
    public boolean          checkable;
    public JPopupMenu       popupMenu = new JPopupMenu(FilterIterator.H(""));
    public JMenuItem        menuItem = new JMenuItem(TextDecoder.decode(""));
    /**
     * Loaded once per class at 12 pixels through UiScale; if loading yields null, a blank
     * transparent 12×12 image keeps the icon non-empty.
     */
    public static final ImageIcon SELECTED_ICON = new ImageIcon(Objects.requireNonNullElse(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(TextDecoder.decode("")), 12), new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB)));
    /**
     * Same loading and fallback as SELECTED_ICON, shown for the unchecked state.
     */
    public static final ImageIcon UNSELECTED_ICON = new ImageIcon(Objects.requireNonNullElse(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(FilterIterator.H("")), 12), new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB)));

    public void toggle() {
        // select, deselect and setChecked ignore checkable; only toggle is gated by it.
        if (checkable) {
            setChecked(!isChecked());
        }
    }

    public void setChecked(boolean newState) {
        // JCheckBox fires an ItemEvent to listeners added via addItemListener when the state
        // actually changes.
        checkBox.setSelected(newState);
    }

    public void select() {
        setChecked(true);
    }

    public void addItemListener(ItemListener itemListener) {
        checkBox.addItemListener(itemListener);
    }

    public String getText() {
        return label.getText();
    }

    public void deselect() {
        setChecked(false);
    }

    public TableCellRendererPanel(boolean showCheckBox) {
        label = new JLabel();
        checkBox = new JCheckBox();
        // Custom 12-pixel icons replace the look-and-feel check box graphics.
        checkBox.setIcon(UNSELECTED_ICON);
        checkBox.setSelectedIcon(SELECTED_ICON);
        checkable = showCheckBox;
        checkBox.setVisible(showCheckBox);

        if (!showCheckBox) {
            checkBox.setEnabled(false);
            checkBox.setSelected(false);
        }

        Font labelFont = this.getFont();

        // Label and check box share the panel's font resized to UiScale's getEightyPercentSize
        // value.
        checkBox.setFont(labelFont.deriveFont(UiScale.getInstance().getEightyPercentSize()));
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        checkBox.setVerticalAlignment(JLabel.TOP);
        checkBox.setHorizontalTextPosition(SwingConstants.CENTER);
        checkBox.setVerticalTextPosition(SwingConstants.TOP);
        checkBox.setSelected(true);

        label.setFont(labelFont.deriveFont(UiScale.getInstance().getEightyPercentSize()));
        label.setHorizontalAlignment(JLabel.CENTER);
        label.setVerticalAlignment(JLabel.TOP);
        label.setHorizontalTextPosition(SwingConstants.CENTER);
        label.setVerticalTextPosition(SwingConstants.TOP);
        // Only the panel paints a background; the transparent label lets the highlight colour show
        // through.
        label.setOpaque(false);
        this.setOpaque(true);
        this.setBackground(new Color(55, 55, 55));

        label.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));

        // BoxLayout Y_AXIS stacks children in the order added, so the label sits above the check
        // box.
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(label, FilterIterator.H(""));
        add(checkBox, TextDecoder.decode(""));
    }

    public boolean isChecked() {
        return checkBox.isSelected();
    }

    public boolean isSelectedState() {
        return isChecked();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Map the view column to the model column
        column = SolvaZoMain.mainWindow.getTable().convertColumnIndexToModel(column);
        // Dynamic columns get their slot label as tooltip, counted from dynamicColumnOffset; other
        // columns keep whatever tooltip the box already has.
        if (column >= PhotoTableModel.dynamicColumnOffset) {
            this.checkBox.setToolTipText(PhotoRecord.getSlotLabel(column - PhotoTableModel.dynamicColumnOffset));
        }
        switch (column) {
            case 0:
            case 1:
            // Columns 0, 1 and 4 leave the label foreground as it already is.
            case 4:
                break;
            case 2:
                label.setForeground(ColorPalette.periwinkleColor);
                break;
            case 3:
                label.setForeground(ColorPalette.lavenderColor);
                break;
            case 5:
                label.setForeground(ColorPalette.defaultLabelColor);
                break;
            case 6:
                label.setForeground(ColorPalette.skyBlueColor);
                break;
            case 7:
                label.setForeground(ColorPalette.roseColor);
                break;
            case 8:
                label.setForeground(ColorPalette.paleYellowColor);
                break;
            case 9:
                label.setForeground(ColorPalette.peachColor);
                break;
            case 10:
                label.setForeground(ColorPalette.coralColor);
                break;
            case 11:
                label.setForeground(ColorPalette.lavenderColor);
                break;
            case 12:
                label.setForeground(ColorPalette.sageColor);
                break;
            case 13:
                label.setForeground(ColorPalette.defaultLabelColor);
                break;
            case 14:
                label.setForeground(ColorPalette.defaultLabelColor);
                break;
            case 15:
                label.setForeground(ColorPalette.lightCyanColor);
                break;
            case 16:
                label.setForeground(Color.LIGHT_GRAY);
                break;
            default:
                // Any model column not listed takes its colour from PhotoRecord by its position
                // after dynamicColumnOffset.
                label.setForeground(PhotoRecord.getColor(column - PhotoTableModel.dynamicColumnOffset));
                break;
        }
        // value must be non-null, since toString is called on it.
        label.setText(value.toString());
        // Selected column s highlights model column s + dynamicColumnOffset; every other cell gets
        // the base grey, so no highlight lingers on the reused panel.
        if (SolvaZoMain.mainWindow != null && column == (SolvaZoMain.mainWindow.getSelectedColumn() + PhotoTableModel.dynamicColumnOffset)) {
            this.setOpaque(true);
            this.setBackground(new Color(65, 65, 65));
        }
        else {
            this.setOpaque(false);
            this.setBackground(new Color(55, 55, 55));
        }
        return this;
    }

}
