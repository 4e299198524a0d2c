package unnamed;

/**
 * A cell comment on a sheet's drawing: a text box ({@link SequenceSettings}) on its anchor.
 */
public class MethodRefNode extends SequenceSettings {

	public MethodRefNode(ImageElement parent, IntQuad area) {
		// Adds nothing to the text box except its type.
		super(parent, area);
	}
}
