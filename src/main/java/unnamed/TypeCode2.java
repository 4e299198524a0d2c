/*
 * Pairs a label with a byte code, and offers byte constants 0 through 5 as code values. unmask
 * reverses an alternating two-key XOR over a string's characters, while decode returns its
 * argument unchanged.
 */
package unnamed;

public class TypeCode2 
{
	public static final byte TYPE_TWO = 2;
	public static final byte TYPE_FIVE = 5;
	public static final byte TYPE_THREE = 3;
	public static final byte TYPE_FOUR = 4;
	private String label;
	private byte code;
	public static final byte TYPE_ZERO = 0;
	public static final byte TYPE_ONE = 1;
	
	public byte getCode()
	{
		return code;
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public TypeCode2(String label, byte code)
	{
		this.label = label;
		this.code = code;
	}
	
	public TypeCode2(String label)
	{
		
		// The single-argument form leaves code at its default 0, which equals TYPE_ZERO.
		this.label = label;
	}
	
	public static String unmask(Object o)
	{
		int unusedKey = (2 ^ 5) << 3 ^ 2;
		// A non-String argument throws ClassCastException here.
		String s = (String) o;
		
		char chars[] = new char[s.length()];
		int secondKey = 4 << 4 ^ (3 << 2 ^ 3);
		int firstKey = 1 << 3;
		// characters are masked alternately with two keys, starting from the last one
		for (int i = chars.length - 1; i >= 0; i--) {
			// Walking back from the end, the last character uses firstKey and the one before uses
			// secondKey: with length 3, indices 2 and 0 take firstKey and index 1 takes secondKey.
			chars[i] = (char) (s.charAt(i) ^ firstKey);
			
			// The second decrement lets each pass handle two characters, and the break stops an
			// odd-length string after index 0.
			if (--i < 0) {
				break;
			}
			chars[i] = (char) (s.charAt(i) ^ secondKey);
			
		}
		return new String(chars);
	}

	public static String decode(String s) {
		return s;
	}
}
