package solvazo;

/**
 * Anchor for the program's resources (images, sounds): they are found relative to this class.
 */
public final class Resources {
	/**
	 * The constructor is private, so the class is never instantiated and is only named as an
	 * anchor.
	 */
	private Resources() {
	}
}
