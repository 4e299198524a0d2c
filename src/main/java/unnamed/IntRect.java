/*
 * Abstract rectangle with integer edges. The constructor takes the edges in the order left, top,
 * right, bottom, and toString prints them in that same order.
 */
package unnamed;

public abstract class IntRect {
	public int top;
	public int left;
	public int right;
	public int bottom;

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(XorStringDecoder.decode(""))
				.append(this.left);
		buffer.append(TextCodec.decode(""))
				.append(this.top);
		buffer.append(XorStringDecoder.decode(""))
				.append(this.right);
		buffer.append(TextCodec.decode(""))
				.append(this.bottom);
		return buffer.toString();
	}

	/**
	 * The argument order (left, top, right, bottom) differs from the order in which the fields are
	 * declared.
	 */
	public IntRect(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public IntRect() {
	}
}
