/*
 * Supplies fixed ValueKind2 constants as the default and fallback values of an ElementField, with
 * getZero mapping to the default and getOne to the fallback.
 */
package unnamed;

import java.io.Serializable;

public class DefaultValueProvider2 implements ElementField<ValueKind2>, Serializable {
   private static final long serialVersionUID = -1699294557189741703L;

   private Object source() {
      return FieldHolder.getProvider();
   }

   public ValueKind2 getFallback() {
      return ValueKind2.FALLBACK;
   }

   /**
    * Returns whatever FieldHolder.getProvider yields instead of constructing an instance.
    */
   public static DefaultValueProvider2 getInstance() {
      return FieldHolder.getProvider();
   }

   public ValueKind2 getDefault() {
      return ValueKind2.DEFAULT;
   }

   /**
    * The argument is ignored; this constructor only gives outside code a public way to construct.
    */
   public DefaultValueProvider2(Placeholder2 unused) {
      this();
   }

   private DefaultValueProvider2() {
   }

   public ValueKind2 getZero() {
      return getDefault();
   }

   public ValueKind2 getOne() {
      return getFallback();
   }
}
