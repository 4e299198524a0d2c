package unnamed;

/**
 * An art image of the theme at a given size.
 */
public class ScaledFont extends MultiResolutionIcon {

	public ScaledFont(String resource, int size) {
		super(resource, size);
	}
}
