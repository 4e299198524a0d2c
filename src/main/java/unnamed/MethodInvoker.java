/*
 * Creates Header objects by calling a static method, given by reflection, with a single Reader2
 * argument; getType reports the method's declaring class as the header type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker implements Factory3 {
   private final Method method;

   public Class<? extends Header> getType() {
      return (Class<? extends Header>)this.method.getDeclaringClass();
   }

   public Header create(Reader2 reader) {
      Object[] arguments = new Object[]{reader};

      try {
         // The null target means the method must be static.
         Header header = (Header)this.method.invoke((Object)null, arguments);
         return header;
      } catch (IllegalArgumentException e) {
         throw new RuntimeException(e);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
         throw new CodecException3(Tessellator.decodeReversedString(""), e.getTargetException());
      }
   }

   public MethodInvoker(Method method) {
      this.method = method;
   }
}
