package unnamed;

import de.schlichtherle.license.KeyStoreParam;

import java.io.IOException;
import java.io.InputStream;

/**
	Implements a {@link KeyStoreParam} which accesses the
	keystore.
 */
public class KeyStore implements KeyStoreParam
{
	public final LicenseManager license;

	@Override public String K() { return license.handler.getAlias(); }
	@Override public InputStream H() throws IOException { return license.handler.openKeyStore(); }
	@Override public String H_3() { return null; }
	@Override public String M() { return license.handler.getStorePassword(); }

	public KeyStore(LicenseManager license)
	{
		this.license = license;
	}
}
