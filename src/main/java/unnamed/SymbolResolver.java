package unnamed;

import org.apache.poi.ss.util.NumberToTextConverter;

/** The text of a number cell, in the general number format (hands on to Apache POI's converter). */
public class SymbolResolver {

	/**
	 * Only the number counts; any format on the record is ignored.
	 */
	public String resolve(SymbolRecord rec) {
		return NumberToTextConverter.toText(rec.getValue());
	}
}
