package unnamed;

import java.io.Serializable;

public class DefaultValueProvider2 implements ValueProvider<ValueKind2>, Serializable {
   private static final long serialVersionUID = -1699294557189741703L;

   private Object source() {
      return ValueFactory.getProvider();
   }

   public ValueKind2 getFallback() {
      return ValueKind2.FALLBACK;
   }

   public static DefaultValueProvider2 getInstance() {
      return ValueFactory.getProvider();
   }

   public ValueKind2 getDefault() {
      return ValueKind2.DEFAULT;
   }

   public DefaultValueProvider2(Placeholder2 unused) {
      this();
   }

   private DefaultValueProvider2() {
   }
}
