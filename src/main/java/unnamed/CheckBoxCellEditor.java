package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import solvazo.UiScale;

/**
 * The cell editor which uses check-boxes.
 */
public class CheckBoxCellEditor extends DefaultCellEditor {
    public CheckBoxCellEditor() {
        super(new JCheckBox());
    }

    /**
     * Sets an initial <code>value</code> for the editor.
     *
     * @param table      the <code>JTable</code> that is asking the
     *                   editor to edit
     * @param value      the value of the cell to be edited
     * @param isSelected true if the cell is to be rendered with
     *                   highlighting
     * @param row        the row of the cell being edited
     * @param column     the column of the cell being edited
     * @return the component for editing
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        delegate.setValue(value);
        editorComponent.setFocusable(false);
        if (editorComponent instanceof JCheckBox) {
            TableCellRenderer renderer = table.getCellRenderer(row, column);
            Component component = renderer.getTableCellRendererComponent(table, value, isSelected, true, row, column);
            if (component != null) {
                ((JCheckBox) editorComponent).setHorizontalAlignment(SwingConstants.CENTER);
                ((JCheckBox) editorComponent).setVerticalAlignment(SwingConstants.CENTER);
                Font font = component.getFont();
                Font newFont = font.deriveFont(UiScale.getInstance().getEightyPercentSize());
                ((JCheckBox) editorComponent).setFont(newFont);
                editorComponent.setOpaque(true);
                editorComponent.setBackground(component.getBackground());
                if (component instanceof JComponent) {
                    editorComponent.setBorder(((JComponent) component).getBorder());
                }
            } else {
                editorComponent.setOpaque(false);
            }
        }
        return editorComponent;
    }
}
