package unnamed;

import java.util.Properties;

/**
 * A font as the font table describes it: the table's entries whose key begins with the font's key.
 */
public class FontDescriptor {

	public final String name;
	public final Properties entries = new Properties();

	FontDescriptor(String name) {
		this.name = name;
	}

	/** The font table's key for the font of this name. */
	static String propertyKey(String name) {
		// The key is the name unchanged.
		return name;
	}

	/** The font of this name with its entries from the table. */
	static FontDescriptor load(String name, Properties table) {
		FontDescriptor descriptor = new FontDescriptor(name);
		String key = propertyKey(name);
		// Every entry starting with the key is taken, with that prefix cut off: key "Serif" and
		// entry "Serif.size" give ".size".
		for (String entry : table.stringPropertyNames())
			if (entry.startsWith(key))
				descriptor.entries.setProperty(entry.substring(key.length()), table.getProperty(entry));
		return descriptor;
	}
}
