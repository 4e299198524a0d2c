/*
 * Holds a parent BitStreamReader, a PropertyKeys kind and a label, set by the constructor and read
 * through getters only.
 */
package unnamed;

public class NamedReference {
   private PropertyKeys kind;
   private BitStreamReader parent;
   private String label;

   public NamedReference(BitStreamReader parent, PropertyKeys kind, String label) {
      this.parent = parent;
      this.kind = kind;
      this.label = label;
   }

   public String getLabel() {
      return this.label;
   }

   public PropertyKeys getKind() {
      return this.kind;
   }

   public BitStreamReader getParent() {
      return this.parent;
   }
}
