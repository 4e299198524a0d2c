/*
 * Wraps a byte array so a caller can drop the reference with clear(), and also carries two static
 * string helpers: one reverses an alternating XOR mask and the other returns its argument
 * unchanged.
 */
package solvazo.photo;

/**
 * Holds a data array to allow garbage collection
 */
public class ByteHolder {

    byte[] data;

    public void clear() {
      
       data = null;
       
    }

    /**
     * Walks the string from its last character back to the first, XORing the last one with k, the
     * one before it with j, and so on in turn, so each character's mask depends on its distance
     * from the end.
     */
    public static String xorDecode(Object paramString)
  {
    String str = (String)paramString;
    int i = str.length();
    char[] arrayOfChar = new char[i];
    int j = (1 << 3) ^ 1;
    int k = (2 << 3) ^ 1;
    int m = i - 1;
    while (m >= 0)
    {
      arrayOfChar[m] = ((char)(k ^ str.charAt(m--)));
      if (m < 0) {
        break;
      }
      arrayOfChar[m] = ((char)(j ^ str.charAt(m--)));
    }
    return new String(arrayOfChar);
  }
    
    public ByteHolder(byte[] data) {
        this.data = data;
    }

    public ByteHolder() {
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public static String decode(String s) {
        return s;
    }
}
