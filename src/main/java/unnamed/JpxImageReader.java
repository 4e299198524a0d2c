/*
 * Reads an image file's header, segment directory and raster, and writes header bytes and a
 * directory back. readDirectory reads the file header into metadata and then loads an ImageInfo
 * directory. readRaster takes its seek position, size and bit depth from a chunk held in that
 * metadata and decodes pixels through a RasterReader. Both directory reading and writing set the
 * input offset to the metadata offset and reset it to zero when they finish.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class JpxImageReader extends ImageReader2 {

    private static final String CLASS_NAME = JpxImageReader.class.getName();
    private static final Logger2 log = Logger2.getLogger(CLASS_NAME);
    
    public JpxImageReader(@Nonnull ImageReaderSpi originatingProvider, Object fileData)
    {
        super(originatingProvider, TileCompSpec.class, ImageParams.class);
        this.metadata = new FileHeader2();
    }
    
    /**
     * Writes four fixed bytes, then the profile data of the current image entry, and the metadata
     * reader's value only when it reports having one.
     */
    public void writeHeader(@Nonnull HeaderOutput hos) {

		ImageInfo info = (ImageInfo)this.imageEntry;

		ImageInfo sub = (ImageInfo)info.getChild("");

        hos.writeBytes(new byte[]{0, 1, 1, 2});

		hos.writeProfile(info.getProfile().getData());

		TileCompSpec csi = (TileCompSpec)this.metadataReader;

		if(csi.hasValue())
            hos.writeValue(csi.getValue());
	}
    
    @Override
    @Nonnull
    public Directory readDirectory() throws IOException {

        log.debug(jj2000.j2k.util.nuL.H(""),this.input);

		this.metadata.readFrom(this.input);
		// The offset is moved to the metadata offset before seeking to the data offset. It is
		// reset to zero after loading, so later reads start from offset zero again.
		this.input.setOffset((long)this.metadata.getOffset());
		this.input.seek(this.metadata.getDataOffset());

		// The length computed here is passed to load as the amount to parse.
		long parse = readMetadataLength(this.input,this.metadata);
		// Parse recognized segments from file
        ImageInfo result = new ImageInfo();
        result.load(this.input,parse);

		this.input.setOffset(0L);
		
		return result;
    }
	
    @Override
    public void write(@Nonnull Directory image) throws IOException
    {
        // The inherited write runs between the same two offset changes that readDirectory uses.
        this.input.setOffset((long)this.metadata.getOffset());

        super.write(image);

        this.input.setOffset(0L);
    }
	
    @Override
    @Nonnull
    public WritableRaster readRaster() throws IOException
    {
        log.debug(RasterMessages.get(""),this.input);
        
        long t0 = System.currentTimeMillis();
        
        RasterReader ItaBlock = new RasterReader();
        
        prepare(ItaBlock);
        
        FileHeader2 fh = (FileHeader2)this.metadata;
        ChunkReader s = fh.getChunk();

        // Pixel data is read starting where the header chunk ends.
        long offset = s.getChunkEnd();

        int maxX= s.getPrdBlock().getSize().width;
        int maxY = s.getPrdBlock().getSize().height;        

        this.input.seek(offset);
        
        log.trace(jj2000.j2k.util.nuL.H(""), offset, maxX, maxY);
                
        ItaBlock.setWidth(maxX);
        ItaBlock.setHeight(maxY);
        
        ItaBlock.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        
        int bits = s.getPrdBlock().getBits();
     
        ItaBlock.setBits(bits);
        
        // This is integer division. For example, a 100x80 image with 8 bits gives 8000/8 = 1000. A
        // bits value of zero throws ArithmeticException.
        int scanlineStride = maxX*maxY/bits;
     
        ItaBlock.setScanlineStride(scanlineStride);
        
        log.trace(RasterMessages.get(""), ItaBlock);
        
        WritableRaster wr = ItaBlock.read(this.input,this);
        
        // Logs the time in milliseconds since t0, covering the whole read.
        log.info(jj2000.j2k.util.nuL.H(""), (System.currentTimeMillis()-t0));

        return wr;
    }
}
