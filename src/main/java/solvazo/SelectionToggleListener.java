/*
 * Keeps the window's selection-enabled flag in step with the selection toggle on every item
 * change. It then sets the toggle's tooltip to one of two translated texts, chosen by that flag.
 */
package solvazo;

import com.twelvemonkeys.util.BeanMap;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.TooltipTexts;

class SelectionToggleListener implements ItemListener {
    final MainWindow window;

    SelectionToggleListener(MainWindow d) {
        window = d;
    }

    public void itemStateChanged(ItemEvent e) {
        // if the state got out of sync, follow the current selection toggle state
        if (window.isSelectionEnabled() != window.selectionToggle.isSelected()) {
            window.setSelectionEnabled(window.selectionToggle.isSelected());
        }
        window.selectionToggle.setToolTipText(window.isSelectionEnabled()? Messages.translate(BeanMap.M("")):Messages.translate(TooltipTexts.decodeString("")));
    }
}
