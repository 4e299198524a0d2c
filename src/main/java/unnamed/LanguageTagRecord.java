package unnamed;

/**
 * One run of a phonetic text ({@link NameTable2}): where the run starts in the phonetic text, where it starts in the
 * text it reads, and how many characters of that text it covers (three two-byte values).
 */
public final class LanguageTagRecord {
	private final int languageId;
	private final int nameId;
	private final int length;

	public LanguageTagRecord(int languageId, int nameId, int length) {
		this.languageId = languageId;
		this.nameId = nameId;
		this.length = length;
	}

	/**
	 * Reads the three values in the order the fields are declared; the second argument is never
	 * read.
	 */
	public LanguageTagRecord(ByteInput in, Object unused) {
		this(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort());
	}

	public static int getLanguageId(LanguageTagRecord run) {
		return run.languageId;
	}

	public static int getNameId(LanguageTagRecord run) {
		return run.nameId;
	}

	public static int getLength(LanguageTagRecord run) {
		return run.length;
	}

	/**
	 * Writes the values in the same order the reading constructor takes them, so a written run
	 * reads back unchanged.
	 */
	public static void write(LanguageTagRecord run, DataOutput out) {
		out.pad(6);
		out.writeValue(run.languageId);
		out.writeValue(run.nameId);
		out.writeValue(run.length);
	}
}
