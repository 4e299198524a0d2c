package unnamed;

/**
 * Thrown when a raster can't be sampled at a place.
 */
public class SamplingException extends Exception {

	/**
	 * Carries only a message and no cause.
	 */
	public SamplingException(String message) {
		super(message);
	}
}
