package unnamed;

/**
 * The value of the EXIF file source tag.
 */
public class FileSourceType extends CodeTable {

	private FileSourceType(int code, String name) {
		super(code, name);
	}

	/**
	 * Every value made here carries an empty name.
	 */
	public static FileSourceType of(int code) {
		return new FileSourceType(code, "");
	}
}
