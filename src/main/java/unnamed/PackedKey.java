/*
 * Immutable key that pairs a packed int with an index for use in hash-based collections. pack(1,
 * 2, 3) gives 0x01020003, since it keeps the low 8 bits of the first two values and the low 16
 * bits of the third. getKey then returns 3.
 */
package unnamed;

public final class PackedKey {
	private final int packed;
	private final  int index;
	
	public PackedKey(int first, int second, int third, int index) {
		this.packed = pack(first, second, third);
		this.index = index;
	}
	public PackedKey(int packed, int index) {
		this.packed = packed;
		this.index = index;
	}
	
	/**
	 * Assumes obj is a PackedKey: with assertions on, the assert fails, and otherwise the cast
	 * throws ClassCastException.
	 */
	public boolean equals(Object obj) {
		assert obj instanceof PackedKey: StringCipherD.decode("");
		PackedKey other = (PackedKey)obj;
		return packed == other.packed && index == other.index;
	}
	
	public static int pack(int param1, int param2, int param3) {
		return ((param1 & 0xff) << 24) |
	            ((param2 & 0xff) << 16) |
	            ((param3 & 0xffff) << 0);
    }
    public int getIndex() {
		return this.index;
	}
    public int getKey() {
    	return this.packed & 0xffff;
    }
	
	
	public int hashCode() {
	    return packed + (17 * index);
	}
}
