package unnamed;

import java.util.Properties;

/**
 * What a folder's settings file says of its sequence, as the folder tree shows it: its mode, the states of its
 * files, documents, archives, drive, PDFs and video, its number of notes and its level.
 */
public class SequenceSettings2 {
	private final Properties values = new Properties();

	public SequenceSettings2() {
	}

	public SequenceSettings2(SequenceSettings2 source) {
		// Copies the entries, so later changes to either object do not reach the other.
		values.putAll(source.values);
	}

	public void readProperties(PropertyMap map) {
		// Entries from the map overwrite keys of the same name already held.
		values.putAll(map);
	}

	private int get(String key) {
		try {
			// A missing key and a value that is not an integer both read as 0, so a 0 cannot tell
			// them apart.
			return Integer.parseInt(values.getProperty(key, "0").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getMode() {
		return get("mode");
	}

	public int getFileState() {
		return get("fileState");
	}

	public int getDocumentState() {
		return get("documentState");
	}

	public int getArchiveState() {
		return get("archiveState");
	}

	public int getDriveState() {
		return get("driveState");
	}

	public int getNoteCount() {
		return get("noteCount");
	}

	public int getPdfState() {
		return get("pdfState");
	}

	public int getVideoState() {
		return get("videoState");
	}

	public int getLevel() {
		return get("level");
	}
}
