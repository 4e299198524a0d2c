package unnamed;

/**
 * A group of shapes on a sheet's drawing, on its anchor.
 */
public class ContainerNode extends ImageElement {

	public ContainerNode(ImageElement parent, IntQuad area) {
		// Parent and area go to ImageElement unchanged; the group adds no state of its own.
		super(parent, area);
	}
}
