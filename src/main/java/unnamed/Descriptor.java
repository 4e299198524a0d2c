/*
 * Holds an owner stream, a type, a name and an index, set once by the constructor and read back
 * through getters; no setter exists.
 */
package unnamed;

public class Descriptor  {
   private LimitedOutputStream owner;
   private PropertyKeys type;
   private String name;
   private int index;
   public String getName() {
      return this.name;
   }
   public LimitedOutputStream getOwner() {
      return this.owner;
   }
   public int getIndex() {
      return this.index;
   }
   public PropertyKeys getType() {
      return this.type;
   }
   /**
    * Stores each argument as given, with no null or range checks.
    */
   public Descriptor(final LimitedOutputStream owner, final PropertyKeys type, final String name, final int index) {
      this.owner = owner;
      this.type = type;
      this.name = name;
      this.index = index;
   }

}
