/*
 * A Symbol subtype that only forwards its Reader2 and String constructors.
 */
package unnamed;

public final class TextValue extends Symbol {
   public TextValue(Reader2 input) {
      super(input);
   }

   public TextValue(String text) {
      super(text);
   }
}
