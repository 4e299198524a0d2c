package unnamed;

import java.util.Comparator;

public class TransformingComparator implements Comparator {

    /**
     * The transformer applied to both elements before comparing them.
     */
    private final Codec2 transformer;

    /**
     * Compares two elements by their transformed values.
     * 
     * @param element0 Object. An element.
     * @param element1 Object. An element.
     * 
     * @return int. A negative value if <code>element0</code> is less than
     *         <code>element1</code>; <code>0</code> if both elements
     *         are equal or a transformation fails; a positive value if
     *         <code>element0</code> is greater than <code>element1</code>.
     */
    public int compare(Object element0, Object element1) {
        int result = 0;
        try {
            Comparable key0 = (Comparable) transformer.encodeObject(element0);
            Comparable key1 = (Comparable) transformer.encodeObject(element1);
            result = key0.compareTo(key1);
        } catch (CodecException e) {
            result = 0;
        }
        return result;
    }
    
    /**
     * Constructs a new <code>TransformingComparator</code> with the given transformer.
     */
    public TransformingComparator(Codec2 transformer) {
      this.transformer = transformer;
    }

    /**
     * Constructs a new <code>TransformingComparator</code> without a transformer.
     */
  public TransformingComparator() {
    transformer = null;
}

	 public static String decodeString(final Object encodedString) { final int unusedKey=4 << 3 ^ 2; final String s=(String)encodedString;final int length=s.length();final char[] chars=new char[length];final int evenKey=2 << 3 ^ 5;int idx=length-1;final int lastKey=(2 ^ 5) << 4 ^ 1 << 1;for(int k=idx;k>=0;k=idx) { char c=s.charAt(idx--);chars[k]=(char)(c^lastKey);if(idx<0) break; chars[idx] = (char)(s.charAt(idx--)^evenKey);   } return new String(chars);   }

}
