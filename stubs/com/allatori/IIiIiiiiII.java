// Stand-in for the obfuscator's watermark tool settings (the tool's engine is not to be had): the
// settings file read by the start, a Java properties file with the input and output jar and the watermark.
package com.allatori;

import java.util.Properties;

public final class IIiIiiiiII {
	private static final Settings current = new Settings();

	/** The settings of this run. */
	public static Settings IIiIIIIIIi() {
		return current;
	}

	public static final class Settings {
		final Properties settings = new Properties();
		Boolean extract = Boolean.FALSE;

		public Properties settings() {
			return settings;
		}

		/** Whether the run reads the watermark back (else it adds one). */
		public Boolean IIiIIIIIIi() {
			return extract;
		}

		/** The watermark to add; null when the settings give none. */
		public String iIiiIIIiII() {
			return settings.getProperty("watermark");
		}
	}
}
