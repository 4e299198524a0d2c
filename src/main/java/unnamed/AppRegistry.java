package unnamed;

/**
 * The program's ExifTool processes, one for each worker.
 */
public class AppRegistry extends ExifToolService {

	public ExifToolRunner getRunner(int index) {
		return getInstance(index);
	}

	/** An ExifTool process to send a command to. */
	public ExifToolRunner getServer() {
		// Successive calls may hand out different processes, as next chooses.
		return next();
	}

	public void stopAll() {
		releaseAll();
	}

	/** True when each ExifTool process is ready. */
	public boolean isReady() {
		return allReady();
	}
}
