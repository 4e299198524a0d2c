package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import solvazo.Log;

/**
 * The curve settings of a sequence (levels, modes, flags) by name, kept in the
 * folder's properties under the prefix "curve.".
 */
public class CurveSet {

	private static final String PREFIX = "curve.";

	/**
	 * LinkedHashMap keeps the names in the order they were first loaded or set, and
	 * applyProperties writes them in that order.
	 */
	private final Map<String, Double> entries = new LinkedHashMap<>();
	/**
	 * While this is null, set and clear change only the map and leave the properties alone.
	 */
	private PropertyStore store;

	public void setStore(PropertyStore store) {
		this.store = store;
	}

	public void setProperties(PropertyStore store) {
		setStore(store);
	}

	/** Takes the values that the properties hold. */
	public void load(PropertyStore props) {
		setStore(props);
		// Cleared first, so names missing from the new properties do not linger from an earlier
		// load.
		entries.clear();
		for (String key : props.stringPropertyNames()) {
			if (key.startsWith(PREFIX)) {
				try {
					// The name drops the prefix, so "curve.black" is stored as "black". A value
					// that does not parse is logged and skipped, so the map holds only numbers.
					entries.put(key.substring(PREFIX.length()), Double.valueOf(props.getProperty(key)));
				} catch (NumberFormatException ex) {
					Log.debug(key, ex);
				}
			}
		}
	}

	/** Writes the values into the properties. */
	public void applyProperties(PropertyStore props) {
		for (Map.Entry<String, Double> e : entries.entrySet())
			props.setProperty(PREFIX + e.getKey(), "" + e.getValue());
	}

	private void set(String name, double value) {
		entries.put(name, value);
		// Each set also writes through to the store at once, not only when applyProperties runs.
		if (store != null)
			store.setProperty(PREFIX + name, "" + value);
	}

	private double get(String name) {
		Double v = entries.get(name);
		// A name never loaded or set reads as 0, the same as after reset.
		return v == null ? 0 : v;
	}

	/** Sets every value back to zero. */
	public void reset() {
		// Only names already in the map are zeroed. Putting to an existing key is not a structural
		// change, so setting while iterating is allowed.
		for (String name : entries.keySet())
			set(name, 0);
	}

	public void clear() {
		// The store entries are removed before the map is cleared, because their names come from
		// the map.
		if (store != null)
			for (String name : entries.keySet())
				store.remove(PREFIX + name);
		entries.clear();
	}

	public int getCount() {
		return entries.size();
	}

	public int getEntryCount() {
		return getCount();
	}

	/** The number of values that are set (not zero). */
	public int getActiveCount() {
		int n = 0;
		for (double v : entries.values())
			if (v != 0)
				n++;
		return n;
	}

	public double getBlack() { return get("black"); }
	public double getWhite() { return get("white"); }
	public double getMidtone() { return get("midtone"); }
	public double getContrast() { return get("contrast"); }
	public double getSaturation() { return get("saturation"); }
	public double getClarity() { return get("clarity"); }
	public double getNoise() { return get("noise"); }

	public void setPrimaryMode(int mode) { set("primary", mode); }
	public void setSecondaryMode(int mode) { set("secondary", mode); }
	public void setTertiaryMode(int mode) { set("tertiary", mode); }
	public void setFlags(int flags) { set("flags", flags); }
	public void setLevel(int level) { set("level", level); }
	public void setEnabledState(int state) { set("enabled", state); }

	/**
	 * The int getters truncate the stored double toward zero.
	 */
	public int getMode() { return (int) get("mode"); }
	public void setMode(int mode) { set("mode", mode); }

	public int getMarkLevel() { return (int) get("mark"); }
	public void setMarkLevel(int level) { set("mark", level); }

	/** The file that holds a folder's settings, as SolvaZoMain.loadSettings names it. */
	private static File settingsFile(File folder) {
		return new File(folder.getPath() + File.separator + "");
	}

	/** One setting of a folder, or null. */
	public static String read(File folder, String key) {
		PropertyStore props = new PropertyStore();
		try (InputStream in = new FileInputStream(settingsFile(folder))) {
			props.load(in);
		} catch (IOException ex) {
			// A missing or unreadable file gives null, as does a key the file lacks.
			return null;
		}
		return props.getProperty(key);
	}

	/** Sets one setting of a folder, keeping the others. */
	public static void write(File folder, String key, String value) {
		PropertyStore props = new PropertyStore();
		File file = settingsFile(folder);
		// A missing file starts from empty properties.
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				props.load(in);
			} catch (IOException ex) {
				Log.debug(file.getPath(), ex);
			}
		}
		props.setProperty(key, value);
		try (OutputStream out = new FileOutputStream(file)) {
			props.store(out, null);
		} catch (IOException ex) {
			Log.debug(file.getPath(), ex);
		}
	}

	// solvazo2: the sequence's option (the folder tree's setting toggle)
	public int getOption() { return (int) get("option"); }
	public void setOption(int option) { set("option", option); }

	// solvazo4: the sequence's step (FadeWorker sets it back to 1 after the fade)
	public void setStep(int step) { set("step", step); }
}
