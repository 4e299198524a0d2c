package unnamed;

/** The version of the metadata library as read from its manifest. */
public class BasicVersionInfo extends VersionInfo {

	private final String message;

	public BasicVersionInfo(int major, int minor, int point, String message) {
		super(null);
		this.major = major;
		this.minor = minor;
		this.build = point;
		this.message = message;
	}

	@Override
	public String toString() {
		// Gives the message, not the version numbers set above.
		return message;
	}
}
