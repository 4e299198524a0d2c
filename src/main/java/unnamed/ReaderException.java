/*
 * Exception whose message is picked by a kind code: 0 and 1 take text from two helper calls, and
 * any other code gives an empty message.
 */
package unnamed;

import com.twelvemonkeys.lang.ReflectUtil;

public class ReaderException extends Exception {
	private static final long serialVersionUID = 1L;
	public static final int KIND_REFLECT = 0;
	public static final int KIND_PNG = 1;

	/**
	 * This is static because it runs as the argument to super(), before the instance exists.
	 */
	private static String messageFor(int localCode) {
		String msg;
		switch (localCode) {
			case KIND_REFLECT :
				msg = ReflectUtil.H("");
				break;
			case KIND_PNG :
				msg = com.drew.imaging.png.AuX.H("");
				break;
			default :
				msg = "";
				break;
		}
		return msg;
	}

	public ReaderException(int localCode) {
		super(messageFor(localCode));
	}
}
