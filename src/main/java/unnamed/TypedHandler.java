/*
 * Base class for handlers that act on one exact Value class, taken from a prototype at
 * construction. process rejects null and skips any message of another runtime class. It passes the
 * rest to handle. toString wraps describe() with the class name.
 */
package unnamed;

public abstract class TypedHandler implements Handler2 {
	private final Class<? extends Value> handledClass;

	public final HandleResult process(Value msg) {
		if (msg == null) {
			throw new RuntimeException(TagNamesB.decode(""));
		}
		// The classes are compared exactly, not with instanceof, so a subclass of the prototype's
		// class is SKIPPED.
		if (handledClass != msg.getClass()) {
			return HandleResult.SKIPPED;
		}
		return handle(msg);
	}

	public TypedHandler(Value proto) {
		if (proto == null)
			throw new RuntimeException(TagNames.decode(""));
		handledClass = (Class<? extends Value>) proto.getClass();
	}

	public abstract HandleResult handle(Value msg);

	public abstract String describe();

	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer(64);
		ret.append(getClass().getName()).append(TagNames.decode(""));
		ret.append(describe());
		ret.append(TagNamesB.decode(""));
		return ret.toString();
	}
}
