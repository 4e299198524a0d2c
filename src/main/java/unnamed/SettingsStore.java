/*
 * Keeps each setting in its own field and checks nothing: every setter stores its argument as
 * given, and the matching getter returns it, so negative, zero or NaN values pass through
 * unchanged.
 */
package unnamed;

/** A plain store of the settings that {@link ValueStoreDelegate} hands on. */
public class SettingsStore {

	/**
	 * Until a setter runs, flags read false, shorts 0 and the two doubles 0.0, by Java's field
	 * defaults; no constructor sets any field.
	 */
	private boolean active;
	private boolean checked;
	private short count;
	private short delay;
	private boolean empty;
	private boolean enabled;
	private boolean full;
	private boolean hidden;
	private short level;
	private short limit;
	private short maxLevel;
	private short mode;
	private short offset;
	private boolean open;
	private double ratio;
	private boolean ready;
	private double scale;
	private boolean selected;
	private short span;
	private short step;
	/**
	 * True means unlocked: setUnlocked(true) makes isUnlocked return true.
	 */
	private boolean unlocked;
	private boolean visible;
	/**
	 * Written by setWidthValue and read by getWidth.
	 */
	private short width;

	public short getCount() {
		return count;
	}

	public short getDelay() {
		return delay;
	}

	public short getLevel() {
		return level;
	}

	public short getLimit() {
		return limit;
	}

	public short getMaxLevel() {
		return maxLevel;
	}

	public short getOffset() {
		return offset;
	}

	public double getRatio() {
		return ratio;
	}

	public double getScale() {
		return scale;
	}

	public short getSpan() {
		return span;
	}

	public short getStep() {
		return step;
	}

	public short getWidth() {
		return width;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isFull() {
		return full;
	}

	public boolean isHidden() {
		return hidden;
	}

	public boolean isOpen() {
		return open;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setActive(final boolean value) {
		active = value;
	}

	public void setChecked(final boolean value) {
		checked = value;
	}

	/**
	 * A short holds -32768 to 32767, so an int cast down for this call keeps only its low 16 bits;
	 * 40000 reads back as -25536.
	 */
	public void setCount(final short value) {
		count = value;
	}

	public void setDelay(final short value) {
		delay = value;
	}

	public void setEmpty(final boolean value) {
		empty = value;
	}

	public void setEnabled(final boolean value) {
		enabled = value;
	}

	public void setFull(final boolean value) {
		full = value;
	}

	public void setHidden(final boolean value) {
		hidden = value;
	}

	public void setLevel(final short value) {
		level = value;
	}

	public void setLimit(final short value) {
		limit = value;
	}

	public void setMode(final short value) {
		mode = value;
	}

	public void setOffset(final short value) {
		offset = value;
	}

	/**
	 * NaN and infinities are stored as well, and getRatio returns exactly the value set.
	 */
	public void setRatio(final double value) {
		ratio = value;
	}

	public void setScale(final double value) {
		scale = value;
	}

	public void setSpan(final short value) {
		span = value;
	}

	public void setStep(final short value) {
		step = value;
	}

	public void setUnlocked(final boolean value) {
		unlocked = value;
	}

	public void setVisible(final boolean value) {
		visible = value;
	}

	/**
	 * The only setter of width; its name differs from the getter's, getWidth.
	 */
	public void setWidthValue(final short value) {
		width = value;
	}
}
