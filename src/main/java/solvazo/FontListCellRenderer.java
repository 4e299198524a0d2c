package solvazo;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Shows each list entry in the font it names, at three quarters of the UI scale size truncated to
 * an int. The default renderer still supplies the selection colours and text, and each value must
 * be a String.
 */
class FontListCellRenderer extends DefaultListCellRenderer {

    FontListCellRenderer(MainWindow d) {
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
        JLabel c = (JLabel) super.getListCellRendererComponent(list, value, index,
                isSelected, cellHasFocus);
        Font fnt = new Font((String) value, Font.PLAIN, (int) UiScale.getInstance().getThreeQuarterSize());
        c.setFont(fnt);
        return c;
    }
}
