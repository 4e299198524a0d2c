package unnamed;

/** 
 * 	Gives access to the three lowest bytes of the packed value,
 * 	byte0 being the lowest.
 * */

public class PackedId extends SizedValue {

	public PackedId(short len, int val) {
		super(len, val);
	}
	
	public byte byte0() {
		return (byte) (value & 0xff);
	}
	
	public byte byte1() {
		return (byte) ((value >> 8) & 0xff);
	}
	
	public byte byte2() {
		return (byte) ((value >> 16) & 0xff);
	}
	
	public int toInt() {
		return value;
	}

}
