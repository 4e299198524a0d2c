/*
 * Checks that ComputedProperty passes a combo box's selection change to its listeners as an old
 * and new value, and that a removed listener hears nothing more.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class ComputedPropertyTest {

    @Test
    void listenersHearTheSelectionChange() {
        JComboBox<String> combo = new JComboBox<>(new String[] {"a", "b"});
        ComputedProperty selected = new ComputedProperty(combo);
        List<String> heard = new ArrayList<>();
        selected.addListener(e -> heard.add(e.getOldValue() + ">" + e.getNewValue()));
        // Moving from index 0 to index 1 is heard once, as "a" to "b".
        combo.setSelectedIndex(1);
        assertEquals(List.of("a>b"), heard);
        // Only one listener was added, so index 0 of getAllListeners is that listener.
        selected.removeListener(selected.getAllListeners()[0]);
        combo.setSelectedIndex(0);
        assertEquals(1, heard.size());
    }
}
