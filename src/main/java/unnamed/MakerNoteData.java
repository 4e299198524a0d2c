package unnamed;

/**
 * The values that a raw reader keeps from a maker note entry.
 */
public class MakerNoteData {

	private final MakerNoteReader entry;

	public MakerNoteData(MakerNoteReader entry) {
		this.entry = entry;
	}
}
