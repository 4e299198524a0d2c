package unnamed;

/**
 * Receives the progress of an image decoding, in percent.
 */
public interface ProgressListener {

	void processImageProgress(float percentageDone);
}
