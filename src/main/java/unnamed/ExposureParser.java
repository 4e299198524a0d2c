/*
 * Converts exposure texts into numeric factors. Each stop parser first checks the text against a
 * fixed chain of keys from EncoderStream.H and KeyLookupAlt.lookup, where the first match wins,
 * and returns the power of two tied to that position. Text that matches no key is parsed as a
 * plain decimal; if that fails, the error is logged and 0 is returned. parseReciprocalFactor
 * delegates to the private shutter table and may invert its result, while parseAperture skips the
 * tables and reads decimals or slash ratios. No state is shared and every method is static.
 */
package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;

import solvazo.Log;

// Process Exposure: parses the exposure information
public class ExposureParser {
	// Maps a stop value in sixth-stop steps to the factor 2^(n/6)
	public static double parseThirdStopFactor(String s) {
		// The text must not be null, since endsWith dereferences it. The else-if strips at most
		// one suffix: two characters when the text ends with the first key, otherwise three when
		// it ends with the second, whatever the key's actual length.
		if (s.endsWith(EncoderStream.H(""))) {
			s = s.substring(0, s.length() - 2);
		} else if (s.endsWith(KeyLookupAlt.lookup(""))) {
			s = s.substring(0, s.length() - 3);
		}
		
		// Position in the chain sets the exponent: the n-th branch, counted from zero, returns
		// 2^(n/6), up to 2^(30/6) = 32 at the last one. Because the first equal key wins, a text
		// equal to two keys gets the earlier, smaller factor.
		if (s.equals(EncoderStream.H(""))) {
			// Table results pass through a float cast, so 2^(1/6) comes back with float precision
			// as about 1.1224620, while the decimal fallback below keeps full double precision.
			return (float) Math.pow(2d, 0d / 3d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 1d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 2d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 3d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 4d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 5d / 6d);
		} else if (s.equals("")) {
			return (float) Math.pow(2d, 6d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 7d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 8d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 9d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 10d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 11d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 12d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 13d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 14d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 15d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 16d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 17d / 6d);
		} else if (s.equals("")) {
			return (float) Math.pow(2d, 18d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 19d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 20d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 21d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 22d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 23d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 24d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 25d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 26d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 27d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 28d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 29d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 30d / 6d);

		} else {
			// Unknown text is read as a decimal, so "2.5" yields 2.5 as is rather than a power of
			// two; on a parse failure the text and message are logged and 0.0 is returned.
			double d = 0.0;
			try {
				d = Double.parseDouble(s);
			} catch (NumberFormatException e) {
				Log.info("" + s + "" + e.getMessage());
			}
			return d;
		}
	}
	
	public static double parseReciprocalFactor(String string) {
		// With the prefix key, the first two characters are dropped and the rest is looked up in
		// the shutter table, then inverted; a remainder that maps to 2 gives 0.5. An unparseable
		// remainder gets 0 from the lookup and so gives positive infinity here. Without the
		// prefix, the shutter value is returned unchanged.
		if (string.startsWith(EncoderStream.H(""))) {
			// reciprocal value
			string = string.substring(2, string.length());
			return 1d / parseShutterSeconds(string);
		} else {
			return parseShutterSeconds(string);
		}
	}
	
	// result is a factor in third-stop steps
	private static double parseShutterSeconds(String s) {
		
		// Exponents fall, mostly by two sixths per key, from 2^(112/6), about 416,000, down to
		// 2^(0/6) = 1; some neighbouring keys share an exponent and so map to the same factor.
		// Unlike the stop parsers, nothing here is cast to float.
		if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 112d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 110d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 108d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 106d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 104d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 102d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 100d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 98d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 96d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 94d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 92d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 90d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 88d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 86d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 84d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 82d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 80d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 78d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 76d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 74d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 72d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 70d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 68d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 66d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 64d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 62d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 60d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 58d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 56d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 54d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 52d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 50d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 48d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 46d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 44d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 42d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 40d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 38d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 38d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 36d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 36d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 36d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 34d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 32d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 30d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 30d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 28d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 26d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 24d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 22d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 20d / 6d);
		} else if (s.equals("")) {
			return Math.pow(2d, 18d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 16d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 14d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 12d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 10d / 6d);
		} else if (s.equals("")) {
			return Math.pow(2d, 10d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 8d / 6d);
		} else if (s.equals("")) {
			return Math.pow(2d, 6d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 4d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return Math.pow(2d, 2d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return Math.pow(2d, 0d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			// From here on, values fall below one by dividing 1 by the matching power, for example
			// 1/2^(2/6), about 0.794, ending at 1/2^(10/6), about 0.315.
			return 1d / Math.pow(2d, 2d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return 1d / Math.pow(2d, 4d / 6d);
		} else if (s.equals(EncoderStream.H(""))) {
			return 1d / Math.pow(2d, 6d / 6d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return 1d / Math.pow(2d, 8d / 6d);
		} else if (s.equals("")) {
			return 1d / Math.pow(2d, 10d / 6d);
		}
		
		// Text outside the table is parsed as a plain double; on failure only the exception
		// message is logged and 0 is returned.
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			Log.info("" + e.getMessage());
			return 0d;
		}
	}
	
	/**
	 * Parses quarter stops
	 */
	public static double parseQuarterStopFactor(String s) {
		// Same single-suffix strip as parseThirdStopFactor, but with the key sources swapped: two
		// characters are dropped for the KeyLookupAlt key, three for the EncoderStream key.
		if (s.endsWith(KeyLookupAlt.lookup(""))) {
			s = s.substring(0, s.length() - 2);
		} else if (s.endsWith(EncoderStream.H(""))) {
			s = s.substring(0, s.length() - 3);
		}
		
		// Here the n-th branch returns 2^(n/4), covering 1 up to 2^(20/4) = 32 in quarter steps;
		// 2^(2/4) comes back as about 1.4142135 after the float cast.
		if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 0d / 4d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 1d / 4d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 2d / 4d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 3d / 4d);
		} else if (s.equals("")) {
			return (float) Math.pow(2d, 4d / 4d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 5d / 4d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 6d / 4d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 7d / 4d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 8d / 4d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 9d / 4d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 10d / 4d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 11d / 4d);
		} else if (s.equals("")) {
			return (float) Math.pow(2d, 12d / 4d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 13d / 4d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 14d / 4d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 15d / 4d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 16d / 4d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 17d / 4d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 18d / 4d);
		} else if (s.equals(EncoderStream.H(""))) {
			return (float) Math.pow(2d, 19d / 4d);
		} else if (s.equals(KeyLookupAlt.lookup(""))) {
			return (float) Math.pow(2d, 20d / 4d);
		} else {
			// The fallback mirrors parseThirdStopFactor: decimal text passes through without a
			// cast, and anything else is logged and becomes 0.0.
			double d = 0.0;
			try {
				d = Double.parseDouble(s);
			} catch (NumberFormatException e) {
				Log.info("" + s + "" + e.getMessage());
			}
			return d;
		}
	}

	/** The f-number of an aperture text, a decimal or a rational such as 28/10; 0 where there is none. */
	public static double parseAperture(String s) {
		// Null and empty text return 0 before any parsing.
		if (s == null || s.isEmpty())
			return 0d;
		// Only a slash after the first character selects the ratio form, with each side parsed
		// separately, so "56/10" gives 5.6 and "1/0" gives positive infinity through double
		// division. A leading slash falls through to the plain parse, which fails and returns 0.
		int slash = s.indexOf('/');
		try {
			if (slash > 0)
				return Double.parseDouble(s.substring(0, slash)) / Double.parseDouble(s.substring(slash + 1));
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			// A second slash or any non-numeric part ends up here and yields 0, with only the
			// message logged.
			Log.info("" + e.getMessage());
			return 0d;
		}
	}
}
