package unnamed;

/**
 * The ExifTool processes the program works with.
 */
public class ExifToolService extends ExifToolPool {

	/** Any of the processes. */
	public ExifToolRunner getRunner() {
		// Which process is returned is up to the pool's next method.
		return next();
	}

	/** Starts the processes; true when ExifTool runs. */
	public boolean checkAvailable() {
		return launchAll();
	}
}
