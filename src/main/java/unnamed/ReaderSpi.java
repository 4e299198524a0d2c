/*
 * Image reader service provider that registers ImageReaderImpl through the ProviderBase
 * constructor. It recognizes input by a signature prefix in its first 48 bytes and creates readers
 * bound to itself.
 */
package unnamed;

import com.twelvemonkeys.lang.ReflectUtil;
import com.twelvemonkeys.util.convert.ConversionException;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

/**
 * Service provider for {@link ImageReaderImpl}.
 */
public class ReaderSpi extends ProviderBase {
    private final static String CLASS_NAME = ReaderSpi.class.getName();
    private final static Logger2 logger = Logger2.getLogger(CLASS_NAME);

    @Override
    public boolean canDecode(@Nonnull ImageStream input) throws IOException {
       // Rewinds to the start, so the check sees the first bytes whatever was read before.
       input.seek(0);
        byte[] signature = new byte[48];
        input.readFully(signature);
        // Decodes the bytes with the platform default charset before the prefix test.
        String sigString = new String(signature);

        return sigString.startsWith(ConversionException.H(""));
    }

    @Override
    @Nonnull
    public String getDescription(Locale locale) {
        return ReflectUtil.H("");
    }

    @Nonnull
    @Override public ImageReader createReaderInstance(Object ext) throws IOException {
        // Passes this provider and the extension object to the new reader.
        return new ImageReaderImpl(this, ext);
    }

    public ReaderSpi() {
        super(ConversionException.H(""), ReflectUtil.H(""), ConversionException.H(""), ImageReaderImpl.class);
    }
}
