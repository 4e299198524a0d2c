/*
 * Reacts to item changes by turning the mode toggle back on if it was cleared, then activating the
 * mode selector only when the event is a selection, and finally refreshing window state.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ModeToggleListener2 implements ItemListener {
    final MainWindow window;

    ModeToggleListener2(MainWindow d) {
        window = d;
    }

    public void itemStateChanged(ItemEvent e) {

        if (!window.modeToggle.isSelected()) {
            window.modeToggle.setSelected(true);
        }
        window.modeSelector.setActive(e.getStateChange() == ItemEvent.SELECTED);
        window.refreshState();
       }
}
