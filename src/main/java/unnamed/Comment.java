package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class Comment extends CodeTable {

	private Comment(String code, String name) {
		super(code, name);
	}

	public static Comment of(String code) {
		// Every call makes a new instance with an empty name.
		return new Comment(code, "");
	}
}
