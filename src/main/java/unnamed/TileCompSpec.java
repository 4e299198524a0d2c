package unnamed;

public class TileCompSpec extends AttributeKeys{

	private static final long serialVersionUID2 = 2304803943960118907L;

	/// The maker note's first byte block (tag 0): no line tells which value a header writes, so the first.
	public boolean hasValue() {
		return isKey0Set();
	}

	public byte[] getValue() {
		return getKey0Bytes();
	}

}
