/*
 * Image element that carries a mutable integer level, starting at 1, alongside a set of short type
 * constants.
 */
package unnamed;

public class LeveledNode extends ImageElement {
	
	public static final short TYPE_PRIMARY = 8;
	public static final short TYPE_SECONDARY = 3;
	public static final short TYPE_TERTIARY = 20;
	public static final short TYPE_QUATERNARY = 2;
	public static final short TYPE_QUINARY = 25;
	public static final short TYPE_ROOT = 1;
	
	public LeveledNode(ImageElement parent, IntQuad area) {
		super(parent, area);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	
	/**
	 * Public, so it can be changed directly as well as through setLevel; no range is enforced.
	 */
	public int level = 1;	
}
