package unnamed;

/**
 * A picture shape of a sheet's drawing ({@link CodeBuilder#addEntry}): its picture index is set under
 * {@link #setAccessFlags}, and it knows its drawing.
 */
public class MethodNode extends LeveledImageNode {

	/**
	 * Set by the caller, not by the constructor.
	 */
	public CodeBuilder owner;

	public MethodNode(ImageElement parent, IntQuad area) {
		super(parent, area);
	}

	public void setAccessFlags(int pictureIndex) {
		setImage(pictureIndex);
	}
}
