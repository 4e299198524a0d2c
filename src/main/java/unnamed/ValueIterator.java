/*
 * Iterates the values of the entries that BaseIterator walks in the key set's backing map.
 */
package unnamed;

public class ValueIterator extends BaseIterator {
   public final MapKeySet source;

   public Object next() {
      return super.nextEntry().value;
   }

   public ValueIterator(MapKeySet map) {
      super(map.map);
      this.source = map;
   }
}
