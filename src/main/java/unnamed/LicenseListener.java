package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Supplies the stream and values of the handler of a {@link LicenseManager}.
 */
public class LicenseListener implements de.schlichtherle.license.KeyStoreParam {

    /**
     * The {@link LicenseManager} that uses this object.
     */
    public final LicenseManager source;

    @Override
    public InputStream getStream() throws IOException {
        return  source.handler.openResourceStream();
    }

    @Override
    public String getKeyPwd() {
        return source.handler.getSecondaryId();
    }

    /**
     * Constructs a new instance for the given manager.
     *
     * @param source The manager that uses this object.
     */
    public LicenseListener(LicenseManager source) {
        this.source = source;
    }

    @Override
    public String getStorePwd() {
        return source.handler.getPrimaryId();
    }

    @Override
    public String getAlias() {
        return source.handler.getIdentifier();
    }
}
