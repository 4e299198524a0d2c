package unnamed;

import java.util.Map;

/** A workbook's palette: the colour of an index. */
public class FormatLookup {

	private final Map<Integer, Tag> palette;

	public FormatLookup(Map<Integer, Tag> palette) {
		this.palette = palette;
	}

	/** The colour of an index, or null. */
	public Tag lookup(short index) {
		// Widened to int to match the map's Integer keys, since a Short key never matches one.
		return palette.get((int) index);
	}
}
