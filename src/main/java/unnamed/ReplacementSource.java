package unnamed;

/**
 * The format of text: the pattern's {@code @} marks stand for the value's text.
 */
public class ReplacementSource extends BaseFormat {

	/** What a {@link CountingReplacer} puts where an {@code @} stood. */
	private static final String MARK = BackgroundWorker.decode("");

	private final String desc;
	private final int count;

	public ReplacementSource(String pattern) {
		super(pattern);
		int[] counter = new int[1];
		desc = ColoredTextFormatter.applyPattern(pattern, FormatOptions2.TEXT,
				new CountingReplacer(this, counter)).toString();
		count = counter[0];
	}

	/** The pattern with the value's text in place of each mark (a blank mark has no place). */
	@Override
	public void format(StringBuffer sb, Object value) {
		String text = String.valueOf(value);
		// No marks, or a blank mark, leave the pattern as it is; an empty target would make
		// replace insert the text between every character.
		sb.append(count == 0 || MARK.isEmpty() ? desc : desc.replace(MARK, text));
	}

	@Override
	public void formatNumber(StringBuffer sb, Object value) {
		format(sb, value);
	}
}
