package unnamed;

import solvazo.SolvaZoMain;

/**
 * What the system the program runs on offers.
 */
public final class Platform {
	/**
	 * No instances; only the static query.
	 */
	private Platform() {
	}

	/** Windows and macOS give folders icons of their own; elsewhere the program draws its own. */
	public static boolean hasNativeIcons() {
		return SolvaZoMain.isWindows() || SolvaZoMain.isMac();
	}
}
