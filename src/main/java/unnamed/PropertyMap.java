package unnamed;

import java.util.Properties;

/**
 * Settings read from a properties file. Its static text method hands its argument back (the strings
 * are hidden in this build).
 */
public class PropertyMap extends Properties {

	public static String decode(Object s) {
		// A non-String argument throws ClassCastException; null passes through.
		return (String) s;
	}
}
