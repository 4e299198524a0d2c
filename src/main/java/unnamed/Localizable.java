package unnamed;

/** An exception whose message is formatted from a localizable pattern and its arguments. */
public interface Localizable {

	/** @return a copy of the message arguments */
	Object[] getArguments();
}
