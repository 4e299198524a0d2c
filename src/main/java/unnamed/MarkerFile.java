package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import solvazo.Log;

/**
 * A marker file that the batch leaves in a folder it has done.
 */
public class MarkerFile {

	/** Writes the file name in folder with text. */
	public static void writeMarker(File folder, String name, String text) {
		File file = new File(folder, name);
		try {
			// Writes the text as UTF-8, replacing any file of that name.
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException ex) {
			// A failed write is only logged with the path, and the caller is not told.
			Log.log(file.getPath());
		}
	}
}
