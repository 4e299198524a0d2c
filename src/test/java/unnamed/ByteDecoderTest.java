package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ByteDecoderTest {

	/** Each text type ends at its own terminator; a UTF-16 text's byte order mark sets its byte order. */
	@Test
	void textEndsAtItsTerminator() throws Exception {
		byte[] latin = { 'a', 'b', 0, 'c' };
		// The result is the offset after the terminator: 'a', 'b', 0 gives 3.
		assertEquals(3, ByteDecoder.forType(ByteDecoder.TYPE_NONE).readFully(latin, 0));
		// From offset 3 no terminator comes before the end.
		assertThrows(DecodeException.class, () -> ByteDecoder.forType(ByteDecoder.TYPE_NONE).readFully(latin, 3));
		// readFully2 accepts the end of the data as an end, giving 4.
		assertEquals(4, ByteDecoder.forType(ByteDecoder.TYPE_NONE).readFully2(latin, 3));

		byte[] wide = { (byte) 0xFF, (byte) 0xFE, 'a', 0, 0, 0, 'x', 'y' };
		ByteOrderMarkReader marked = (ByteOrderMarkReader) ByteDecoder.forType(1);
		// The mark FF FE sets byteOrder to 1, and the zero pair at offsets 4 and 5 ends the text,
		// giving 6.
		assertEquals(6, marked.readFully(wide, 0));
		assertEquals(1, marked.byteOrder);
		assertThrows(DecodeException.class, () -> marked.readFully(wide, 6));
		// a big-endian text of fixed order has no mark: its zero pair is on a character boundary
		assertEquals(6, ByteDecoder.forType(3).readFully(new byte[] { 0, 'a', 0, 'b', 0, 0 }, 0));
		// Binary data runs to the end of the array, giving 8.
		assertEquals(8, ByteDecoder.forType(ByteDecoder.TYPE_BINARY).readFully(wide, 2));
		// An unknown type fails in forType itself.
		assertThrows(DecodeException.class, () -> ByteDecoder.forType(9));
	}
}
