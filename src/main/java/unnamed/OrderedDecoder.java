package unnamed;

/**
 * A UTF-16 text of a fixed byte order, given as the byte-order letter of the file ('M' big-endian, 'I' little-endian).
 */
public class OrderedDecoder extends MarkerScanner {
	public OrderedDecoder(int orderLetter) {
		// 'I' passes 1 and every other letter 0, as 'M' does.
		super(orderLetter == 'I' ? 1 : 0);
	}
}
