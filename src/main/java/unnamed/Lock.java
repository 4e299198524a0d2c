/*
 * Gives subclasses shared state: a map from Class keys to values, a boolean flag and a locale.
 * Subclasses must supply three factory methods.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

public abstract class Lock {

	private HashMap values = new HashMap();

	private boolean flagged;

	private Locale locale;

	public static final Object LOCK = new StringBuilder(KeyDecoder.decode(""));

	// the marker that an expression has no value, under the names the nodes use
	public static final Object NO_VALUE = LOCK;
	/**
	 * UNKNOWN, UNDEFINED, MISSING and NO_VALUE all hold the same object as LOCK, so an == test
	 * against any one of them matches all five.
	 */
	public static final Object UNKNOWN = LOCK;
	public static final Object UNDEFINED = LOCK;
	public static final Object MISSING = LOCK;

	public Lock() {
		super();
	}

	public boolean isFlagged() {
		return flagged;
	}

	public Object getValue(Class key) {
		if (key == null) {
			throw new NullPointerException();
		}
		return values.get(key);
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	/**
	 * Null keys and values are refused, and the map is private to this method's writes, so a null
	 * from getValue always means the key has no entry.
	 */
	public void putValue(Class key, Object value) {
		if (key == null || value == null) {
			throw new NullPointerException();
		}
		values.put(key, value);
	}

	public abstract PrimaryResource createPrimary();
	
	public abstract TextSeparator createSecondary();

	public abstract TertiaryResource createTertiary();

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}
}
