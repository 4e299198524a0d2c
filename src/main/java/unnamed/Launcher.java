package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Starts the process of a command line.
 */
public interface Launcher {
	Process start(CommandLine command, Map<String, String> environment) throws IOException;

	/**
	 * Same as start, but the process runs in the given directory.
	 */
	Process startInDirectory(CommandLine command, Map<String, String> environment, File directory) throws IOException;

	/** Tells whether an exit value means failure. */
	boolean toBoolean(int exitValue);
}
