package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComboBox;

/**
 * The bean that tells of changes of a property that its object does not announce: a combo box's
 * selected item ({@link ComputedProperty}); one per combo box. Null for other properties.
 */
public final class BeanAccess {

    private static final Map<JComboBox, ComputedProperty> SELECTED_ITEMS = new WeakHashMap<>();

    private BeanAccess() {
    }

    public static Object getProperty(Object base, String property) {
        // Any other base or property gives null, never an error.
        if (!(base instanceof JComboBox) || !"selectedItem".equals(property)) {
            return null;
        }
        // WeakHashMap is not synchronized, so every lookup locks it; each combo box gets one bean
        // even across threads.
        synchronized (SELECTED_ITEMS) {
            return SELECTED_ITEMS.computeIfAbsent((JComboBox) base, ComputedProperty::new);
        }
    }
}
