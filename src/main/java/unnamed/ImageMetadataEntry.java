/*
 * Image-directory entry that works out the pixel width and height of its preferred image and
 * returns them as a Dimension. On the first setInput it takes the preferred image from the primary
 * image and queues a sub-image loader if the sub-directory is an ImageInfo. For a plain image the
 * size comes from the directory itself. For an embedded image the bytes are read from the stream
 * and measured by an ImageIO reader. The entry also carries a transient cached value and an
 * optional maker-note reader, and decides which child entries it accepts.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

/**
 * Represents entry for an image available recursively from metadata tree.
 * Provides image metadata like width, height.
 */
public class ImageMetadataEntry extends Header2 {
static private final String CLASS_NAME=ImageMetadataEntry.class.getName();
	static private final Logger2 LOGGER=Logger2.getLogger(CLASS_NAME);
	
    private static final long serialVersion = 1795868438676854749L;

	@Nonnegative
    private int width;
	
    @CheckForNull
    private transient Object cachedValue;

	@Nonnegative
    private int height;
	
    @CheckForNull
    public Object getCachedValue() { return cachedValue; }

    /// The maker note the reader read with the metadata.
    @CheckForNull
    private MakerNoteReader makerNote;

    @CheckForNull
    public MakerNoteReader getMakerNoteReader() { return makerNote; }

    public void setMakerNoteReader(@CheckForNull final MakerNoteReader makerNote) { this.makerNote = makerNote; }

    @Override
    public boolean isPreferred( @Nonnull final ImageInfo info)
	 {
		 return (info.hasSubImageType() && (info.getSubImageType() == SubImageType.PREFERRED));
	 }

    @Override
    public void setInput( @Nonnull final ImageStream stream)
	 {
		 // Runs only while preferredImage is null, so the sub-image loader is added once even if
		 // setInput is called again; later calls only recompute the size.
		 if (preferredImage == null)
		 {
			 LOGGER.fine( BeanMap.M( "" ), new Object[0] );
			 
			 preferredImage = getPrimaryImage();
			 final Directory subIFD= preferredImage.getSubDirectory();
			 if(subIFD!=null && subIFD instanceof ImageInfo)
			 {
				 this.subImages.add( new ImageLoader2(stream,(ImageInfo)subIFD));
			 }
		 }			 
		 if(!preferredImage.isEmbeddedImage())
		 {
			 width=preferredImage.getImageWidth();
			 height=preferredImage.getImageHeight();
		 }
		 else
		 {
		   	// decode the embedded image data to learn its size
		   	try
		   	{
		   		final int size= preferredImage.getEmbeddedImageLength();
		   		final long offset= preferredImage.getEmbeddedImageOffset();
		   		// The stream is positioned first so that the following read starts at the embedded
		   		// data's offset.
		   		stream.seek(offset);
		   		final byte[] data=readEmbeddedData(stream,size);
		   		final ImageReader imageReader = (ImageReader) ImageIO.getImageReadersByFormatName("").next(); 
		   		try
		   		{
		   			imageReader.setInput( ImageIO.createImageInputStream(new ByteArrayInputStream(data)));
		   			width=imageReader.getWidth(0);
		   			height=imageReader.getHeight(0);
		   		}
		   		finally
		   		{
		   			// Calling dispose in finally releases the reader even when reading the size
		   			// fails.
		   			imageReader.dispose();
		   		}
		   	}
		   	catch(final IOException e)
		   	{
		   		// An IOException is only logged, which leaves width and height at their earlier
		   		// values, or zero if they were never set.
		   		LOGGER.warning( com.drew.imaging.png.AuX.H( "" )+e);
		   	}
		 }
	 }

    private static byte[] readEmbeddedData( @Nonnull final ImageStream stream, final int size) throws IOException
    {
        // A negative length is rejected, while zero returns an empty array without reading
        // anything.
        if (size < 0)
        {
            throw new IOException("Invalid embedded image length: " + size);
        }
        // Reads in chunks of at most 8192 bytes, reallocating the last chunk to the exact
        // remainder so that readFully fills it completely. For example, a size of 20000 reads
        // 8192, then 8192, then a new 3616-byte chunk.
        final int chunkSize = Math.min(size, 8192);
        final ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = size;
        while (remaining > 0)
        {
            final int n = Math.min(remaining, chunk.length);
            if (n != chunk.length)
            {
                chunk = new byte[n];
            }
            stream.readFully(chunk);
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * @return the parent entry.
     */
    @Nonnull
    public ImageInfo getParentEntry()
    {
        return (ImageInfo) getPrimaryParent();
    }

    @Override
    public boolean acceptsChild( @Nonnull final ImageInfo info)
	 {
		 return	  (info.hasSubImageType() 
					  && (info.getSubImageType() == SubImageType.CHILD)) 
					  || (info.isEmbeddedImage()); 
	 }
	/**
     * @param primaryIFD
     * @param iis
     * @param metadataHandler
     */
	public ImageMetadataEntry(  @Nonnull final Directory 		primaryIFD
					  			,  @Nonnull final ImageStream 	iis
					  			,  @CheckForNull final XorStringDecoder 		metadataHandler)
	{
		super(primaryIFD,iis,metadataHandler);
	}
	
    /**
     * Gets width and height as a {@link Dimension} object.
     * 
     * @return the dimension
     */
    @Override
    @Nonnull
	public Dimension getDimension()
	{
        return new Dimension(width,height);
    }

	/**
     * @param cachedValue The cachedValue to set.
     */
    public void setCachedValue( @CheckForNull final Object cachedValue) { this.cachedValue= cachedValue;
    }
}
