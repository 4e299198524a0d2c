/*
 * Checkbox listener that adds a fixed prefix to a text field's contents or removes it.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.PathPrefix;

class PathPrefixListener implements ItemListener {
    final JTextField field;
    final String prefix;

    PathPrefixListener(MainWindow owner, JTextField field, String prefix) {
        this.field = field;
        this.prefix = prefix;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        boolean set = ((JCheckBox)e.getSource()).isSelected();
        if (set) {
            // The text always goes through stripPrefix first. Ticking writes the prefix plus the
            // stripped text; unticking writes the stripped text alone.
            field.setText(prefix + PathPrefix.stripPrefix(field.getText()));
        } else {
            field.setText(PathPrefix.stripPrefix(field.getText()));
        }
    }
}
