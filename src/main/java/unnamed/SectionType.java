package unnamed;

/**
 * The kind of the summary property set ({@link SummarySection}).
 */
public final class SectionType extends SourceEntry {

	/**
	 * The one instance; the private constructor keeps any other from being made.
	 */
	private static final SectionType INSTANCE = new SectionType();

	private SectionType() {
	}

	public static SectionType getInstance() {
		return INSTANCE;
	}
}
