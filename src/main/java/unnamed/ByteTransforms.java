/*
 * Encodes bytes as Base64 and decodes them with the MIME decoder, which ignores line breaks.
 */
package unnamed;

import java.util.Base64;

/**
 * Base64 coding of bytes.
 */
public final class ByteTransforms {
	private ByteTransforms() {
	}

	public static byte[] encode(byte[] bytes) {
		return Base64.getEncoder().encode(bytes);
	}

	public static byte[] decode(byte[] bytes) {
		return Base64.getMimeDecoder().decode(bytes);
	}
}
