/*
 * Live collection view over the values of a DualTreeMap: size, contains, clear and removal act on
 * the map itself, and iteration uses a MapValueIterator in values mode.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class MapValueCollection extends AbstractCollection {
   public final DualTreeMap map;

   /**
    * Returns true when at least one removeValue call returned a non-null result.
    */
   public boolean removeAll(Collection values) {
      boolean changed = false;
      Iterator iterator = values.iterator();

      while(iterator.hasNext()) {
         Object value = iterator.next();
         if(this.map.removeValue(value) != null) {
            changed = true;
         }
      }

      return changed;
   }

   public int size() {
      return this.map.size();
   }

   public MapValueCollection(DualTreeMap map) {
      this.map = map;
   }

   public boolean contains(Object value) {
      return this.map.containsValue(value);
   }

   public void clear() {
      this.map.clear();
   }

   public Iterator iterator() {
      return new MapValueIterator(this, DualTreeMap.VALUES);
   }

   public boolean remove(Object value) {
      // Detects a removal by comparing the map's modCount before and after, not by removeValue's
      // return value.
      int previousCount = this.map.modCount;
      this.map.removeValue(value);
      return this.map.modCount != previousCount;
   }
}
