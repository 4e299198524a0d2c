/*
 * Keeps six single-bit options on top of FlagBase, plus a string-to-integer map and two XML parse
 * settings. Bits 8, 16 and 64 start enabled. Each flag setter returns this so calls can be
 * chained, and each query tests one bit with hasAnyFlag.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FormatOptions extends FlagBase {

	/**
	 * Merges with putAll, so a key already present takes the new value.
	 */
	public FormatOptions addOptions(Map<String, Integer> nameCache) {
		this.options.putAll(nameCache);
		return this;
	}

	public Map<String, Integer> getNameCache() {
		// A read-only view over the live map, so later addOptions calls show through it.
		return Collections.unmodifiableMap(this.options);
	}

	public static final int BIT_16 = 0x10;

	public FormatOptions setEnabled16(boolean enabled) {
		setFlag(16, enabled);
		return this;
	}

	public boolean isEnabled16() {
		return hasAnyFlag(0x10);
	}

	public static final int BIT_8 = 0x8;
	private Map<String, Integer> options = new HashMap<String, Integer>();

	public FormatOptions setEnabled8(boolean enabled) {
		setFlag(8, enabled);
		return this;
	}

	public boolean isEnabled32() {
		return hasAnyFlag(0x20);
	}
	public static final int BIT_4 = 0x4;

	public boolean isEnabled1() {
		return hasAnyFlag(0x1);
	}

	public static final int BIT_64 = 0x40;

	@Override
	public String nameOf(int flag) {
		// Only the six single bits have names. The value 2 and combinations such as 3 return null.
		switch (flag) {
		case 1:
			return NameBundle.decode("");
		case 4:
			return KeyBundle.decode("");
		case 8:
			return NameBundle.decode("");
		case 16:
			return KeyBundle.decode("");
		case 32:
			return NameBundle.decode("");
		case 64:
			return KeyBundle.decode("");
		default:
			return null;
		}
	}

	public FormatOptions setEnabled1(boolean enabled) {
		setFlag(0x1, enabled);
		return this;
	}

	public FormatOptions() {
		// Enables 8 | 16 | 64 = 0x58 in one call.
		setFlag(8 | 16 | 64, true);
	}

	public static final int BIT_32 = 0x20;

	public boolean isEnabled64() {
		return hasAnyFlag(0x40);
	}

	public boolean isEnabled4() {
		return hasAnyFlag(0x4);
	}

	public FormatOptions setEnabled64(boolean enabled) {
		setFlag(0x40, enabled);
		return this;
	}

	public static final int BIT_1 = 0x1;

	/**
	 * Counts only map entries, not flags.
	 */
	public boolean hasEntries() {
		return this.options.size() > 0;
	}

	@Override
	public int getValidMask() {
		// 0x7D covers every defined bit. 0x2 is not among them.
		return 0x1 | 0x4 | 0x8 | 0x10 | 0x20 | 0x40;
	}

	public FormatOptions setEnabled32(boolean enabled) {
		setFlag(32, enabled);
		return this;
	}

	public FormatOptions setEnabled4(boolean enabled) {
		setFlag(4, enabled);
		return this;
	}

	/**
	 * Both default to false and are kept apart from the flag word.
	 */
	private boolean namespaceAware;
	private boolean validating;

	/** Whether a DOM parse of the packet keeps namespaces and validates. */
	public void setNamespaceAware(boolean namespaceAware) {
		this.namespaceAware = namespaceAware;
	}

	public boolean isNamespaceAware() {
		return namespaceAware;
	}

	public void setValidating(boolean validating) {
		this.validating = validating;
	}

	public boolean isValidating() {
		return validating;
	}

	public boolean isEnabled8() {
		return hasAnyFlag(0x8);
	}
}
