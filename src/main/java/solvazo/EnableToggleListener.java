/*
 * Keeps the window's dependent control enabled exactly while the toggle button that fires the
 * event is selected. It does nothing when no dependent control is set.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

class EnableToggleListener implements ItemListener {
    final MainWindow window;

    EnableToggleListener(MainWindow maskWin) {
        window = maskWin;
    }

    public void itemStateChanged(ItemEvent e) {
        if (window.dependentControl != null) {
            JToggleButton toggle = (JToggleButton) e.getItem();
            window.dependentControl.setEnabled(toggle.isSelected());
        }
    }
}
