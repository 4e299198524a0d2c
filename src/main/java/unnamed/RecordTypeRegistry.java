/*
 * Gives the name of an IPTC application record type from its numeric code, through two arrays kept
 * in step: CODES[i] is the code whose name is NAMES[i].
 */
package unnamed;

/**
 * The types of the IPTC application records (IIM, record 2), by their codes.
 */
public class RecordTypeRegistry {
	/**
	 * There are 57 codes in ascending order, one for each entry of NAMES; adding a type means
	 * adding to both arrays at the same index.
	 */
	private static final int[] CODES = { 0, 3, 4, 5, 7, 8, 10, 12, 15, 20, 22, 25, 26, 27, 30, 35, 37, 38, 40, 42, 45,
			47, 50, 55, 60, 62, 63, 65, 70, 75, 80, 85, 90, 92, 95, 100, 101, 103, 105, 110, 115, 116, 118, 120, 122,
			125, 130, 131, 135, 150, 151, 152, 153, 154, 200, 201, 202 };
	private static final String[] NAMES = { "Record Version", "Object Type Reference", "Object Attribute Reference",
			"Object Name", "Edit Status", "Editorial Update", "Urgency", "Subject Reference", "Category",
			"Supplemental Category", "Fixture Identifier", "Keywords", "Content Location Code",
			"Content Location Name", "Release Date", "Release Time", "Expiration Date", "Expiration Time",
			"Special Instructions", "Action Advised", "Reference Service", "Reference Date", "Reference Number",
			"Date Created", "Time Created", "Digital Creation Date", "Digital Creation Time", "Originating Program",
			"Program Version", "Object Cycle", "By-line", "By-line Title", "City", "Sub-location", "Province/State",
			"Country/Primary Location Code", "Country/Primary Location Name", "Original Transmission Reference",
			"Headline", "Credit", "Source", "Copyright Notice", "Contact", "Caption/Abstract", "Writer/Editor",
			"Rasterized Caption", "Image Type", "Image Orientation", "Language Identifier", "Audio Type",
			"Audio Sampling Rate", "Audio Sampling Resolution", "Audio Duration", "Audio Outcue",
			"ObjectData Preview File Format", "ObjectData Preview File Format Version", "ObjectData Preview Data" };

	/** The record type of the code; an unknown type for a code not in the standard. */
	public static ErrorCode lookup(int code) {
		// A linear scan: lookup(25) matches index 11 and gives a new ErrorCode(25, "Keywords"), a
		// fresh object on each call.
		for (int i = 0; i < CODES.length; i++) {
			if (CODES[i] == code) {
				return new ErrorCode(code, NAMES[i]);
			}
		}
		// A code not in the table, such as 9, gets ErrorCode.unknown(9) rather than null.
		return ErrorCode.unknown(code);
	}
}
