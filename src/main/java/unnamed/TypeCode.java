/*
 * Enumerates numeric type codes as shared TypeCode constants, each paired with a name produced by
 * a decoding helper. The 21 predefined codes are 0–4, 9–15, 17–24 and 255. fromCode maps an int to
 * the matching constant and, for any other code, creates a fresh instance with a decoded name.
 */
package unnamed;

public class TypeCode extends CodeTable {
   public static final TypeCode TYPE_22 = new TypeCode(22, TypeNames.decode(""));
   public static final TypeCode TYPE_21 = new TypeCode(21, Rectangle4.unscramble(""));
   public static final TypeCode TYPE_24 = new TypeCode(24, TypeNames.decode(""));
   public static final TypeCode TYPE_2 = new TypeCode(2, Rectangle4.unscramble(""));
   public static final TypeCode TYPE_9 = new TypeCode(9, TypeNames.decode(""));
   public static final TypeCode TYPE_11 = new TypeCode(11, TypeNames.decode(""));
   public static final TypeCode TYPE_14 = new TypeCode(14, Rectangle4.unscramble(""));
   public static final TypeCode TYPE_1 = new TypeCode(1, TypeNames.decode(""));
   public static final TypeCode TYPE_0 = new TypeCode(0, Rectangle4.unscramble(""));
   public static final TypeCode TYPE_255 = new TypeCode(255, Rectangle4.unscramble(""));
   public static final TypeCode TYPE_19 = new TypeCode(19, Rectangle4.unscramble(""));
   public static final TypeCode TYPE_23 = new TypeCode(23, Rectangle4.unscramble(""));
   public static final TypeCode TYPE_17 = new TypeCode(17, Rectangle4.unscramble(""));
   public static final TypeCode TYPE_4 = new TypeCode(4, Rectangle4.unscramble(""));
   public static final TypeCode TYPE_15 = new TypeCode(15, TypeNames.decode(""));
   public static final TypeCode TYPE_10 = new TypeCode(10, Rectangle4.unscramble(""));
   public static final TypeCode TYPE_3 = new TypeCode(3, TypeNames.decode(""));
   public static final TypeCode TYPE_13 = new TypeCode(13, TypeNames.decode(""));
   public static final TypeCode TYPE_18 = new TypeCode(18, TypeNames.decode(""));
   public static final TypeCode TYPE_20 = new TypeCode(20, TypeNames.decode(""));
   public static final TypeCode TYPE_12 = new TypeCode(12, Rectangle4.unscramble(""));

   /**
    * Private, so outside code obtains instances only through the constants or fromCode.
    */
   private TypeCode(int code, String name) {
      super(code, name);
   }

   /**
    * Known codes return the same shared object every time, so identity comparison works for them:
    * fromCode(9) is TYPE_9.
    */
   public static TypeCode fromCode(int code) {
      if(code == 0)
         return TYPE_0;
      else if(code == 1)
         return TYPE_1;
      else if(code == 2)
         return TYPE_2;
      else if(code == 3)
         return TYPE_3;
      else if(code == 4)
         return TYPE_4;
      else if(code == 9)
         return TYPE_9;
      else if(code == 10)
         return TYPE_10;
      else if(code == 11)
         return TYPE_11;
      else if(code == 12)
         return TYPE_12;
      else if(code == 13)
         return TYPE_13;
      else if(code == 14)
         return TYPE_14;
      else if(code == 15)
         return TYPE_15;
      else if(code == 17)
         return TYPE_17;
      else if(code == 18)
         return TYPE_18;
      else if(code == 19)
         return TYPE_19;
      else if(code == 20)
         return TYPE_20;
      else if(code == 21)
         return TYPE_21;
      else if(code == 22)
         return TYPE_22;
      else if(code == 23)
         return TYPE_23;
      else if(code == 24)
         return TYPE_24;
      else if(code == 255)
         return TYPE_255;
      // Unknown codes such as 16 or 300 get a new object on every call, so two lookups of the same
      // unknown code give distinct objects.
      String name = TypeNames.decode("");
      return new TypeCode(code, name);
   }
}
