package unnamed;

public final class Rectangle4 {
   public final double left;
   public final double top;
   public final double bottom;
   public final double right;

/**
    * Decodes a string by xor-ing its characters from the last one
    * backwards, alternating between two fixed keys.
    * @param obj the encoded string
    * @return the decoded string
    */
   public static String unscramble(Object obj) {
       String t = (String) obj;
        int EVEN = 5 << 4 ^ 2 << 1;
        int ODD = (2 ^ 5) << 4 ^ 1 << 1;
        final int LEN = t.length();

        char[] dest = new char[LEN];
        int swap = LEN - 1;
        for (int magic = LEN - 1; magic >= 0;  magic = swap ) {
           dest[swap] = (char) (t.charAt(swap) ^ ODD);
           --swap;
           if (swap < 0) {
             break;
           }

           dest[swap] = (char) (t.charAt(swap) ^ EVEN);
           --swap;
        }
        return new String(dest);
   }

   /**
    * Return a string describing the rectangle
    * in terms of left, top, bottom and right.
    * @return a string representation of the rectangle.
    */
   public final String toString() {
      return CornerLabels.decode("") + left +
             SideLabels.decode("") + top + 
             CornerLabels.decode("") + bottom +
             SideLabels.decode("") + right +
             "";
   }


   public Rectangle4(double left, double top, double bottom, double right) {
       this.left = left;
       this.top = top;
       this.bottom = bottom;
       this.right = right;
   }
}
