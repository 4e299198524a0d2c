package unnamed;

/**
 * Thrown when the data of an image does not follow its format.
 */
public class ImageFormatException extends DataException {
	/**
	 * A fixed serial ID keeps serialized instances readable when the class changes.
	 */
	public static final long serialVersionUID = -1L;

	public ImageFormatException(String message) {
		super(message);
	}
}
