package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Supplies the stream and values of the handler of a {@link LicenseManager}.
 */
public class LicenseListener implements de.schlichtherle.license.AUX {

    /**
     * The {@link LicenseManager} that uses this object.
     */
    public final LicenseManager source;

    @Override
    public InputStream H() throws IOException {
        return  source.handler.openStream();
    }

    @Override
    public String H_3() {
        return source.handler.getLicenseName();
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
    public String M() {
        return source.handler.getLicenseSubject();
    }

    @Override
    public String K() {
        return source.handler.getLicenseHolder();
    }
}
