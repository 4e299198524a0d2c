/*
 * Holds two unrelated sets of state in one class: parallel per-entry arrays (offsets, values,
 * counts, indices, subtables) sized by the five-argument constructor, and a code/name pair set by
 * the typed constructors. setCount keeps total as a running sum of counts, and toString dumps the
 * parallel arrays row by row. Static matches helpers compare a read value with a code, and
 * xorString transforms a string one character at a time.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGQuality;

public class CodeTable
{
    public int majorVersion;
    public int minorVersion;
    public int precision;
    public int segmentCount;    
    public int [] values;
    public int [] offsets;
    public int [] counts;
    public int [] indices;
    public int total;
    public int level;
    
    public int [][] subtables;

    /**
     * Sets counts[i], then recomputes total as the sum of counts[0] through counts[i] only; with
     * counts {2,3,5}, setCount(1,4) gives total 2+4=6 and leaves counts[2] out.
     */
    public void setCount(int i, int count)
    {
        counts[i] = count;
        total = 0;
        for (int j=0; j<=i; j++)
        {
            total += counts[j];
        }
    }
    
    public String toString()
    {
        String result = LabelStrings.decode("")+majorVersion+""+minorVersion+""+precision+""+segmentCount;
        result += JPEGQuality.H("")+level+LabelStrings.decode("");
        
        if ( values!=null )
        {
            // offsets, counts and indices are read at every index of values, so they must be at
            // least as long; a null subtables array or row just skips that row's list.
            for (int i=0; i<values.length; i++)
            {
                result += JPEGQuality.H("")+i+LabelStrings.decode("")+offsets[i]+JPEGQuality.H("")+values[i]
                        +LabelStrings.decode("")+counts[i]+JPEGQuality.H("")+indices[i];
                if ( subtables!=null
                        && subtables[i]!=null )
                {
                    result += LabelStrings.decode("");
                    for (int j=0; j<subtables[i].length; j++)
                    {
                        result = result+subtables[i][j]+JPEGQuality.H("");
                    }
                    result +="";
                }
                result +="\n";
            }
        }
        result += LabelStrings.decode("")+total;
        return result;
    }

    /**
     * Arguments are stored in order into majorVersion, minorVersion, precision and segmentCount;
     * all five arrays get nMaxEntries slots (a negative count throws NegativeArraySizeException),
     * subtables rows stay null and the loop sets every indices slot to -1.
     */
    public CodeTable(int version, int precision, int precision2,
            int nEntries, int nMaxEntries)
    {
        this.majorVersion = version;
        this.minorVersion = precision;
        this.precision = precision2;
        this.segmentCount = nEntries;
        this.offsets = new int[nMaxEntries];
        this.values = new int[nMaxEntries];
        this.counts = new int[nMaxEntries];
        this.subtables = new int[nMaxEntries][];
        this.indices = new int[nMaxEntries];
        for (int i=nMaxEntries-1; i>=0; i--)
        {
            this.indices[i] = -1;
        }
    }

    /// The code (an int, int[], String or String[]) and the name of a coded value.
    public Object code;
    public String name;

    public CodeTable(int code, String name) { this((Object) code, name); }

    public CodeTable(int[] code, String name) { this((Object) code, name); }

    public CodeTable(String code, String name) { this((Object) code, name); }

    public CodeTable(String[] code, String name) { this((Object) code, name); }

    private CodeTable(Object code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * Unboxes code, so it throws ClassCastException when code holds an array or String, and
     * NullPointerException when code is null, as after the five-argument constructor.
     */
    public int getCode() { return (Integer) code; }

    /// Tells if a read value is the given code.
    public static boolean matches(int value, int code) { return value == code; }

    /**
     * Only a one-element array whose element equals code matches.
     */
    public static boolean matches(int[] value, int code) { return value != null && value.length == 1 && value[0] == code; }

    public static boolean matches(String value, String code) { return value != null && value.equals(code); }

    public static boolean contains(int value, int code) { return matches(value, code); }

    public static boolean isSameCode(int value, int code) { return matches(value, code); }

    /**
     * Walks from the last character backward, XORing characters alternately with x1 and x0, so the
     * last uses x1 and the one before it x0; x must be a String or a ClassCastException is thrown.
     */
    public static String xorString(Object x) {
		String xs = (String) x;
		int l = xs.length();
		char[] out = new char[l];
		int x0 = ((0x02 ^ 0x05) << 3) ^ (0x02 ^ 0x05);
		int pos = l - 1;
		int x1 = ((0x02 ^ 0x05) << 4) ^ ((0x02 << 2) ^ 0x03);
		while (pos >= 0) {
			out[pos] = (char)(xs.charAt(pos--) ^ x1);
			if (pos < 0) {
				break;
			}
			out[pos] = (char)(xs.charAt(pos--) ^ x0);
		}				
		return new String(out);
	}
}
