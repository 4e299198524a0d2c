package unnamed;

/**
 * The value of the TIFF profile embed policy tag.
 */
public class ProfileEmbedPolicy extends CodeTable {

	private ProfileEmbedPolicy(int code, String name) {
		super(code, name);
	}

	public static ProfileEmbedPolicy of(int code) {
		// Each call makes a new instance. Instances are not shared, so compare them by code, not
		// by identity.
		return new ProfileEmbedPolicy(code, "");
	}
}
