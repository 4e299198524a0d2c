/*
 * Describes a character-set option with two shared instances, DEFAULT and ALTERNATE, built on
 * CodeTable. forName returns one of those shared instances when the inherited matches test accepts
 * the value against its key, and otherwise wraps the value in a new instance.
 */
package unnamed;

public class CharsetOption extends CodeTable {

	public static final CharsetOption DEFAULT = new CharsetOption(
			jj2000.j2k.util.nuL.H(""),
			DescriptionText.decode(""));
	public static final CharsetOption ALTERNATE = new CharsetOption(jj2000.j2k.util.nuL.H(""),
			DescriptionText.decode(""));

	private CharsetOption(String[] names, String description) {
		super(names, description);
	}

	private CharsetOption(String name, String description) {
		super(name, description);
	}

	public static CharsetOption forName(String value) {
		if (matches(value, DescriptionText.decode(""))) {
			return DEFAULT;
		}
		if (matches(value, jj2000.j2k.util.nuL.H(""))) {
			return ALTERNATE;
		}
		// Input that matches neither key gets a fresh instance each call, so repeated lookups of
		// the same unknown name are not identical objects.
		return new CharsetOption(value, DescriptionText.decode(""));
	}
}
