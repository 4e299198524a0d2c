package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Small text helpers: padded numbers, names, digests and splitting.
 */
public class LicenseParser {

	private LicenseParser() {
	}

	/** value with leading zeros to width digits. */
	public static String pad(int value, int width) {
		// The sign stays outside the padding: pad(-5, 3) gives "-005"; pad(123, 2) gives "123",
		// never cut.
		StringBuilder sb = new StringBuilder(Integer.toString(Math.abs(value)));
		while (sb.length() < width)
			sb.insert(0, '0');
		return value < 0 ? "-" + sb : sb.toString();
	}

	public static String padTwoDigits(int value) {
		return pad(value, 2);
	}

	public static String formatUnit(int value) {
		return pad(value, 2);
	}

	public static String formatPart(int value) {
		return pad(value, 2);
	}

	public static String parse(int value) {
		return pad(value, 2);
	}

	/** A number as typed (decimal comma, blanks) in the form Java parses. */
	public static String normalizeNumber(String text) {
		return text.trim().replace(',', '.');
	}

	/** True when name can stand as one file name. */
	public static boolean isValidName(String name) {
		// Names starting with a dot are refused as well as blank ones.
		if (name == null || name.trim().isEmpty() || name.startsWith("."))
			return false;
		for (char c : name.toCharArray()) {
			// Control characters and the characters Windows forbids in file names are refused.
			if (c < ' ' || "/\\:*?\"<>|".indexOf(c) >= 0)
				return false;
		}
		return true;
	}

	/** Splits text at each separator (taken literally); a blank separator leaves it whole. */
	public static String[] split(String text, String separator) {
		// An empty separator would match at every index without advancing, so the text stays
		// whole.
		if (separator.isEmpty())
			return new String[] {text};
		List<String> parts = new ArrayList<>();
		int from = 0;
		// Keeps empty parts, trailing ones too: split("a,,b,", ",") gives "a", "", "b", "".
		for (int at; (at = text.indexOf(separator, from)) >= 0; from = at + separator.length())
			parts.add(text.substring(from, at));
		parts.add(text.substring(from));
		return parts.toArray(new String[0]);
	}

	/** A licence type as shown to the user. */
	public static String describe(String type) {
		if (type == null || type.isEmpty())
			return "";
		// "user" and "USER" both become "User".
		return Character.toUpperCase(type.charAt(0)) + type.substring(1).toLowerCase();
	}

	/** A short digest of text, safe as a file name. */
	public static String hashPath(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			// 32 hex digits from the 16-byte MD5 digest; the same text always gives the same name.
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (NoSuchAlgorithmException ex) {
			// Every Java platform is required to support MD5; this fallback gives at most 8 hex
			// digits.
			return Integer.toHexString(text.hashCode());
		}
	}

	public static String sanitize(String path) {
		return hashPath(path);
	}

	public static String encode(String text) {
		return hashPath(text);
	}
}
