package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final public class ElementDataRegistry {
    private final Map<Object, ElementData> entries = new HashMap<Object, ElementData>();

    /**
     * Removes the data registered for the given element's key.
     *
     * @param content the element whose data is removed
     * @return the removed data, or null if none was registered
     */
    public ElementData removeFor(Element content) {
        return entries.remove(content.getKey());
    }

    public void register(Element key, ElementData record) {
        entries.put(key.getKey(), record);
    }

    public void visitAll(DataVisitor visitor) {
        for (Iterator<ElementData> it = entries.values().iterator(); it.hasNext(); ) {
            ElementData record = it.next();
            visitor.visit(record);
        }
    }

    public void clearAll() {
        entries.clear();
    }

    public DataItem[] toArray2() {
        ElementData[] values = new ElementData[entries.size()];
        entries.values().toArray(values);
        return values;
    }

    public ElementData get(Element key) {
        return entries.get(key.getKey());
    }
}
