package unnamed;

/**
 * A message key of the math exceptions.
 */
public interface MessageKey extends MessagePattern {
	/**
	 * These are the ErrorConstants values themselves, seen here as MessageKey.
	 */
	MessageKey CANNOT_PARSE = ErrorConstants.CANNOT_PARSE;
	MessageKey CANNOT_FORMAT_OBJECT = ErrorConstants.CANNOT_FORMAT_OBJECT;
}
