package unnamed;

import java.util.Locale;

/**
 * Helpers of the phonetic codecs.
 */
public final class StringUtil2 {
	private StringUtil2() {
	}

	/** The letters of a text in upper case, all else left out. */
	public static String normalize(String s) {
		// Null and empty come back as given.
		if (s == null || s.isEmpty()) {
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			if (Character.isLetter(c)) {
				sb.append(c);
			}
		}
		// Upper-cased in an English locale, so the result does not depend on the default locale.
		return sb.toString().toUpperCase(Locale.ENGLISH);
	}

	/** How many leading characters the codes of two texts share, position by position. */
	public static int difference(Codec2 codec, String s1, String s2) throws CodecException {
		String c1 = codec.transformString(s1);
		String c2 = codec.transformString(s2);
		// A text with no code scores 0.
		if (c1 == null || c2 == null) {
			return 0;
		}
		// Only the shorter length is compared: codes "A126" and "A123" score 3.
		int n = Math.min(c1.length(), c2.length());
		int same = 0;
		for (int i = 0; i < n; i++) {
			if (c1.charAt(i) == c2.charAt(i)) {
				same++;
			}
		}
		return same;
	}
}
