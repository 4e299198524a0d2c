/*
 * Provides an Image I/O input stream service for Float inputs. Its constructor probes for a class
 * by name and reports the result on standard error.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.spi.ImageInputStreamSpi;
import javax.imageio.stream.ImageInputStream;

public class FloatInputStreamSpi extends ImageInputStreamSpi {

	public FloatInputStreamSpi() {
		super(SpiStrings.decode(""), SpiMessages.decode(""), Float.class);
		checkDependencies();
	}

	@Override
	public String getDescription(Locale locale) {
		return SpiStrings.decode("");
	}

	private void checkDependencies() {
		// A found class, a missing class and any other failure each print a different message, and
		// none of them stops construction.
		try {
			Class.forName("");
			System.err.println(SpiMessages.decode(""));
		} catch (ClassNotFoundException e) {
			System.err.println(SpiStrings.decode("") + e);
		} catch (Throwable e) {
			System.err.println(SpiMessages.decode("") + e.toString());
		}
	}

	@Override
	public ImageInputStream createInputStreamInstance(Object input, boolean useCache, File cacheDir) throws IOException {
		return null;

	}

}
