package unnamed;

import java.util.List;

public class NumericArrays {
   /**
    * Converts a list of Integer values to a primitive double array.
    * @param values The input list of Integer values.
    * @return A primitive double array.
    */
   public static double[] toDoubleArray(final List<Integer> values){
       final double[] doubleValues = new double[values.size()];
       int index = 0;
       for (Integer value : values){
           doubleValues[index++] = value;
       }
       return doubleValues;
   }

   /**
    * Converts a list of Integer values to a primitive int array.
    * @param values The input list of Integer values.
    * @return A primitive int array.
    */
   public static int[] toIntArray(final List<Integer> values){
       final int[] intArray = new int[values.size()];
       int index = 0;
       for (int intValue : values){
           intArray[index++] = intValue;
       }
       return intArray;
   }
   /**
    * Decodes a string by XOR-ing its chars, from the last one backwards,
    * alternately with two keys.
    */
   public static String swapXorChars(final Object dat) {
     final String s = (String) dat;
     final int length = s.length();
     final char[] swapped = new char[length];
     final int swapper1  = 4 << 4 ^ (3 << 2 ^ 1) ;
     final int swapper2  = 4 ;
     for (int i=length-1; i>=0; ) {
       swapped[i] = (char) (s.charAt(i--) ^ swapper2);
       if (i<0) {
         break;
       }
       swapped[i] = (char) (s.charAt(i--) ^ swapper1);
     }
     return new String(swapped);
   }

   public static String decode(Object s) {
     return (String) s;
   }
}
