package unnamed;

import org.apache.commons.codec.language.Caverphone2;

/**
 * Codes a name by how it sounds, by the Caverphone 2.0 rules (on commons-codec).
 */
public class TextTransformer {

	private final Caverphone2 rules = new Caverphone2();

	public String transform(String s) {
		// Caverphone 2.0 codes are always ten characters, padded with 1s.
		return rules.encode(s);
	}
}
