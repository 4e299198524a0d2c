package unnamed;

/**
 * An operation of the processor lists ({@link ImageProcessor}) that the first commit names only by its place in
 * them: its own step is not there, so it changes nothing.
 */
public class DefaultExtractor extends Extractor {

	/**
	 * Empty: running this step leaves the context and its image as they are.
	 */
	@Override
	public void runStep(Context context) {
	}
}
