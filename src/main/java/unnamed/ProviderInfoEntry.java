/*
 * Builds CodeTable entries keyed by name. of returns the shared DEFAULT when the key matches the
 * decoded default name and otherwise builds a new entry for the key. The constructors are private,
 * so entries come only from of and DEFAULT.
 */
package unnamed;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

public class ProviderInfoEntry extends CodeTable {
	private ProviderInfoEntry(String files, String manifest) {
		super(files, manifest);
	}

	private ProviderInfoEntry(final String[] classes, final String methods) {
		super(classes, methods);
	}

	public static ProviderInfoEntry of(final String key) {
		return (matches(key, FormatNames.decode(""))) ?
				DEFAULT :
				new ProviderInfoEntry(key, ProviderInfo.H(""));
	}

	public static final ProviderInfoEntry DEFAULT =
		new ProviderInfoEntry( FormatNames.decode(""),
				                             ProviderInfo.H(""));
}
