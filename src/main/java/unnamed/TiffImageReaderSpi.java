package unnamed;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

/**
 * Image reader service provider that recognises streams by their leading
 * magic number and creates JpxImageReader instances for them.
 */
public class TiffImageReaderSpi extends ProviderBase
{
    private static final Logger2 LOGGER = Logger2.getLogger(
        TiffImageReaderSpi.class.getName()
    );

    private static final int TIFF_MAGIC = 0x004D524D;    

    public TiffImageReaderSpi()
    {
        super( 
            ProviderInfo.H(""),
            StringDecoder2.decode(""), 
            ProviderInfo.H(""),
            JpxImageReader.class
        );
    }

    /**
     * Reads the first four bytes of the stream in big-endian order and
     * compares them with the expected magic number.
     */
    @Override
    public boolean canDecode(@Nonnull final ImageStream imageStream) throws IOException
    {
        imageStream.setByteOrder(ByteOrder.BIG_ENDIAN);
        imageStream.seek(0);
        int magic = imageStream.readInt();
        if (magic != TIFF_MAGIC)
        {
            LOGGER.fine(ProviderInfo.H(""), Integer.toHexString(magic));
            return false;
        }
        return true;

    }            

    /**
    * Return textual description of plug-in 
    */
    @Override
    @Nonnull
    public String getDescription(Locale locale) 
    {
        return StringDecoder2.decode("");
    }

    /**
    * Create a new image reader instance   
    */
    @Override
    @Nonnull
    public ImageReader createReaderInstance(Object extension) throws IOException 
    {
        return new JpxImageReader(this, extension);
    }
}
