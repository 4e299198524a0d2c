package unnamed;

/**
 * A property of a shape's options record whose number holds on/off flags.
 */
public class FlagProperty extends NumericProperty {

	public FlagProperty(short id, int flags) {
		// The flags are stored as the property's plain number.
		super(id, flags);
	}
}
