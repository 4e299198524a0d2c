/*
 * Presents a DualTreeMap's entries as a Set, looking each entry up by its value rather than by its
 * key. contains and remove find the node through the map's VALUE index and then require the node's
 * KEY data to equal the entry's key. clear, remove and size act directly on the backing map, so
 * changes made through this view change the map. Iteration is delegated to EntrySetIterator in
 * VALUE order.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet
{

    public final DualTreeMap map;

    @Override
    public boolean contains(Object object)
    {
        if(!(object instanceof java.util.Map.Entry))
        {
            return false;
        } else
        {
            Map.Entry entry = (Map.Entry)object;
            Object key = entry.getKey();
            // Entry values must be Comparable or this cast throws ClassCastException; non-entries
            // return false before any cast.
            DualTreeNode node = map.lookup((Comparable)entry.getValue(), DualTreeMap.VALUE);
            return node != null && node.getData(DualTreeMap.KEY).equals(key);
        }
    }

    @Override
    public Iterator iterator()
    {
        return new EntrySetIterator(this, DualTreeMap.VALUE);
    }

    public EntrySetView(DualTreeMap h)
    {
        super();
        map = h;
    }

    @Override
    public void clear()
    {
        map.clear();
    }

    @Override
    public boolean remove(Object object)
    {
        if(!(object instanceof java.util.Map.Entry))
        {
            return false;
        }
        Map.Entry entry = (Map.Entry)object;
        Object key = entry.getKey();
        DualTreeNode node = map.lookup((Comparable)entry.getValue(), DualTreeMap.VALUE);
        if(node != null && node.getData(DualTreeMap.KEY).equals(key))
        {
            map.delete(node);
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public int size()
    {
        return map.size();
    }
}
