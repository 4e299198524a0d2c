package unnamed;

/**
 * A control that takes a photo's value of its setting.
 */
public interface ValueListener {
	void updateValue(Object value);
}
