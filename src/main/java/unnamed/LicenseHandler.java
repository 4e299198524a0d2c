package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * The program side of a {@link LicenseManager}: names the product and hands out the key store.
 */
public interface LicenseHandler {

	/** The key store that verifies licences. */
	InputStream openResourceStream() throws FileNotFoundException;

	/** Called when the licence is taken off. */
	void onDispose();

	/** The class whose package keeps the installed licence. */
	@SuppressWarnings("rawtypes")
	Class getMainClass();

	/** The subject a licence must name. */
	String getName();

	String getIdentifier();

	String getPrimaryId();

	String getSecondaryId();

	String getServiceId();

	String getProductId();
}
