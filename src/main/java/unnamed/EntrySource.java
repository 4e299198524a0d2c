package unnamed;

/**
 * A workbook as a {@link CachingProvider} writes its sheets' copies into: sheets by name.
 */
public interface EntrySource {

	/**
	 * Each sheet's copy is written into the table returned for its name.
	 */
	Table lookup(String sheetName);
}
