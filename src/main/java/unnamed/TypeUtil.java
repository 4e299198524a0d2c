/*
 * Static helpers that map between the Java primitive classes, including void, and their wrapper
 * classes and test which kind a Type is. decodeText rebuilds a string by XOR-ing its characters
 * with two alternating keys.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeUtil {
   /**
    * True only for a Class object that is primitive. Other Type forms, such as parameterized
    * types, always give false.
    */
   public static boolean isPrimitiveType(Type type) {
      return type instanceof Class && ((Class)type).isPrimitive();
   }

   /**
    * Maps each wrapper class to its primitive class, for example Integer.class to int.class. Any
    * other class, including a primitive, comes back unchanged.
    */
   public static <T> Class<T> toPrimitive(Class<T> type) {
      if (type == Integer.class) {
         return (Class<T>) Integer.TYPE;
      } else if (type == Float.class) {
         return (Class<T>) Float.TYPE;
      } else if (type == Byte.class) {
         return (Class<T>) Byte.TYPE;
      } else if (type == Double.class) {
         return (Class<T>) Double.TYPE;
      } else if (type == Long.class) {
         return (Class<T>) Long.TYPE;
      } else if (type == Character.class) {
         return (Class<T>) Character.TYPE;
      } else if (type == Boolean.class) {
         return (Class<T>) Boolean.TYPE;
      } else if (type == Short.class) {
         return (Class<T>) Short.TYPE;
      } else {
         return type == Void.class ? (Class<T>) Void.TYPE : type;
      }
   }

   /**
    * The inverse of toPrimitive, for example int.class to Integer.class. A class that is not
    * primitive, such as String.class, comes back unchanged.
    */
   public static <T> Class<T> toWrapper(Class<T> type) {
      if (type == Integer.TYPE) {
         return (Class<T>) Integer.class;
      } else if (type == Float.TYPE) {
         return (Class<T>) Float.class;
      } else if (type == Byte.TYPE) {
         return (Class<T>) Byte.class;
      } else if (type == Double.TYPE) {
         return (Class<T>) Double.class;
      } else if (type == Long.TYPE) {
         return (Class<T>) Long.class;
      } else if (type == Character.TYPE) {
         return (Class<T>) Character.class;
      } else if (type == Boolean.TYPE) {
         return (Class<T>) Boolean.class;
      } else if (type == Short.TYPE) {
         return (Class<T>) Short.class;
      } else {
         return type == Void.TYPE ? (Class<T>) Void.class : type;
      }
   }

   /**
    * The value must be a String. Anything else fails the cast, and null fails on length(). The
    * output has the same length as the input.
    */
   public static String decodeText(Object value) {
      Object encodedObject = value;
      int unusedKey = (2 ^ 5) << 4 ^ 3 << 1;
      String encoded;
      int length = (encoded = (String)encodedObject).length();
      char[] decoded = new char[length];
      int secondKey = 3 ^ 5;
      int index;
      int current = index = length - 1;
      int firstKey = (3 ^ 5) << 3 ^ (2 ^ 5);
      // Walks the string backwards, alternating between the two keys.
      for (; current >= 0; current = index) {
         int position = index;
         char ch = encoded.charAt(position);
         index--;
         // Positions at odd distances from the end use secondKey below. For a length of 3,
         // positions 2 and 0 get firstKey and position 1 gets secondKey.
         decoded[position] = (char)(ch ^ firstKey);
         // Stops after a firstKey character when no position remains, which happens for odd
         // lengths.
         if (index < 0) {
            break;
         }

         int nextPosition = index;
         index--;
         decoded[nextPosition] = (char)(encoded.charAt(nextPosition) ^ secondKey);
      }

      return new String(decoded);
   }

   private TypeUtil() {
   }

   /**
    * Also counts Void.class, matching the void case handled by toPrimitive and toWrapper.
    */
   public static boolean isWrapperType(Type type) {
      return type == Integer.class || type == Float.class || type == Byte.class || type == Double.class || type == Long.class || type == Character.class || type == Boolean.class || type == Short.class || type == Void.class;
   }
}
