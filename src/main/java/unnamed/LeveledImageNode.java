package unnamed;

/**
 * A picture shape: a {@link LeveledNode} that shows a picture of the drawing's picture store, by index.
 */
public class LeveledImageNode extends LeveledNode {
	/**
	 * Index into the picture store; zero until setImage is called, and not checked here.
	 */
	private int image;

	public LeveledImageNode(ImageElement parent, IntQuad area) {
		super(parent, area);
	}

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}

	/** The anchor of the picture. */
	public IntQuad getBounds() {
		return getFill();
	}
}
