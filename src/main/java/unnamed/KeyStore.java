/*
 * Supplies key store parameters by reading them from the license manager's handler on every call:
 * the alias from its service id, the stream from its resource stream and the store password from
 * its primary id, while the key password is always null.
 */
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

	@Override public String getAlias() { return license.handler.getServiceId(); }
	@Override public InputStream getStream() throws IOException { return license.handler.openResourceStream(); }
	@Override public String getKeyPwd() { return null; }
	@Override public String getStorePwd() { return license.handler.getPrimaryId(); }

	public KeyStore(LicenseManager license)
	{
		this.license = license;
	}
}
