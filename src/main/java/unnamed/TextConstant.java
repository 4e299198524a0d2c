package unnamed;

/**
 * A value that stands for a text.
 */
public interface TextConstant extends Value {
	String getStringValue();
}
