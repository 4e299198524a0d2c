/*
 * Iterator over the parent's hash table from the given index, returning the current entry from
 * value and keeping the ParentSlice it came from.
 */
package unnamed;

public class ItemView extends HashTableIterator {
   public final ParentSlice parent;

   public Object value() {
      return this.current;
   }

   public ItemView(ParentSlice parent, int index) {
      super(parent.table, index);
      this.parent = parent;
   }
}
