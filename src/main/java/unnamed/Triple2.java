/*
 * Immutable holder of three doubles, whose toString joins them in order with label strings
 * between.
 */
package unnamed;

public final class Triple2 {

	public final double first;

	public final double second;

	public final double third;

	public Triple2(double first, double second, double third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Rebuilds a string from its last character backwards, XOR-ing characters with two alternating
	 * keys: lastKey for the final character, then evenKey for the one before it. The value named
	 * unusedKey takes no part.
	 */
	public static String decodeString(final Object encodedString) { final int unusedKey=(3 ^ 5) << 3 ^ 5; final String s=(String)encodedString;final int length=s.length();final char[] chars=new char[length];final int evenKey=(3 ^ 5) << 3 ^ (2 ^ 5);int idx=length-1;final int lastKey=1 << 3 ^ 4;for(int k=idx;k>=0;k=idx) { char c=s.charAt(idx--);chars[k]=(char)(c^lastKey);if(idx<0) break; chars[idx] = (char)(s.charAt(idx--)^evenKey);   } return new String(chars);   }


	
	public final String toString() {
		// The values appear in the order first, second, third.
		return new StringBuffer().append(LabelStrings.decodeString("")).append(this.first).append(TextResources.decodeString("")).append(this.second).append(LabelStrings.decodeString("")).append(this.third).append("").toString();
	}
	
}
