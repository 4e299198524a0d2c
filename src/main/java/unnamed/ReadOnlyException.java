package unnamed;

/**
 * Thrown when an expression sets a property that can't be written.
 */
public class ReadOnlyException extends StoreException {

	public ReadOnlyException() {
		super();
	}
}
