/*
 * Service provider that decides whether an image stream carries a supported header and builds
 * J2kImageReader instances for it. canDecode rewinds the stream, finds the header offset, reads a
 * CiffHeader there, and accepts the stream only when both its format and its subject start with
 * the expected prefixes. createReaderInstance then binds a new reader to this provider and the
 * given source.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

/**
 * Image reader service provider that recognizes a stream by the
 * information of its header and creates the matching readers.
 */
public class J2kReaderSpi extends ProviderBase {
	
	private static final String className = J2kReaderSpi.class.getName();
	private static final Logger2 logger = Logger2.getLogger(className);
	@Override
	public ImageReader createReaderInstance(Object source) throws IOException {
		return new J2kImageReader(this, source);
	}
	@Override
	public String getDescription(Locale locale) {
		// The locale argument is ignored, so every locale gets the same description.
		return GraphNode.decode("");
	}
	@Override
	public boolean canDecode(ImageStream source) throws IOException {

		// Rewinding first means the result does not depend on where earlier reads left the stream.
		source.seek(0);
		long ciffOffset = ImageReader2.measure(source, null);

		// Read the header.
		CiffHeader header = new CiffHeader();
		header.read(source, ciffOffset);
		if (header.hasError())
			return false;

		String format = header.getFormat();
		String subject = header.getSubject();

		// Values from the header are uppercased before the prefix test, and a null format or
		// subject rejects the stream.
		if (format != null && format.toUpperCase().startsWith(jj2000.j2k.util.nUl.H(""))) {
			if (subject != null && subject.toUpperCase().startsWith(GraphNode.decode(""))) {
				return true;
			}
		}

		logger.fine(jj2000.j2k.util.nUl.H(""), format, subject);
		return false;
	}
	public J2kReaderSpi() {
		super(jj2000.j2k.util.nUl.H(""), GraphNode.decode(""), jj2000.j2k.util.nUl.H(""), J2kImageReader.class);
	}

}
