package unnamed;

/**
 * An art image of the theme at a given size.
 */
public class ScaledFont extends SizedImageIcon {

	public ScaledFont(String resource, int size) {
		super(resource, size);
	}
}
